/*
 * Holds build settings as write-once static values: each setter stores only while its field is
 * still unset, so the first call wins and later calls are ignored. Until a setter runs, the
 * getters return defaults: debug false, product build true, flavor "product", version code 0,
 * version name "1.0.0".
 */
package com.jaldanix.base.global;

public class InitConstants {

   /**
    * Boxed types let null stand for "not set yet", which is what the write-once setters and the
    * default-returning getters check.
    */
   private static Boolean DEBUG;
   private static String FLAVORS ="";
   private static Boolean BUILD_PRODUCT;
   private static Integer VERSION_CODE;
   private static String VERSION_NAME;


   public static boolean isDebug(){
        if (DEBUG == null){
            return false;
        }
        return DEBUG;
   }

   public static void setDebug(boolean isDebug){
        if (DEBUG == null){
            DEBUG = isDebug;
        }
   }

   public static boolean isBuildProduct(){
      if (BUILD_PRODUCT == null){
         return true;
      }
      return BUILD_PRODUCT;
   }

   public static void setBuildProduct(boolean isProduct){
      if (BUILD_PRODUCT == null){
         BUILD_PRODUCT = isProduct;
      }
   }

   public static String getFlavors(){
      if (FLAVORS == null || FLAVORS.isEmpty()){
         return "product";
      }
      return FLAVORS;
   }

   public static void setFlavors(String flavors){
      // Here an empty string also counts as unset, so after setFlavors("") a later call can still
      // store a real flavor.
      if (FLAVORS == null || FLAVORS.isEmpty()){
         FLAVORS = flavors;
      }
   }

   public static int getVersionCode(){
      if (VERSION_CODE == null){
         return 0;
      }
      return VERSION_CODE;
   }

   public static void setVersionCode(int versionCode){
      if (VERSION_CODE == null){
         VERSION_CODE = versionCode;
      }
   }

   public static String getVersionName(){
     if (VERSION_NAME == null){
        return "1.0.0";
     }
     return VERSION_NAME;
   }

   public static void setVersionName(String versionName){
      if (VERSION_NAME == null){
         VERSION_NAME = versionName;
      }
   }
}
