/*
 * Creates fragments by class name through the hosting activity's FragmentFactory, so any factory
 * installed on its support FragmentManager is used, and attaches optional arguments. A context
 * that is not a FragmentActivity throws RuntimeException.
 */
package com.jaldanix.base.utils;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class FragmentUtils {

    /**
     * Throwing here also blocks creation through reflection, not only through ordinary calls.
     */
    private FragmentUtils(){
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Fragment instantiate(@NonNull Context context, @NonNull String fname, @Nullable Bundle args){
        if(context instanceof FragmentActivity){
            final FragmentActivity fragmentActivity = (FragmentActivity) context;
            final Fragment f = fragmentActivity.getSupportFragmentManager().getFragmentFactory().instantiate(context.getClassLoader(), fname);
            if(args != null){
                // The bundle's class loader is set to the fragment's own so that Parcelable values
                // inside it can be unmarshalled when the fragment reads them.
                args.setClassLoader(f.getClass().getClassLoader());
                f.setArguments(args);
            }
            return f;
        }else{
            throw new RuntimeException("context not instanceof FragmentActivity");
        }
    }

    public static  <T extends Fragment> T instantiate(@NonNull Context context, @NonNull  Class<T> fname, @Nullable Bundle args){
        if(context instanceof FragmentActivity){
            final FragmentActivity fragmentActivity = (FragmentActivity) context;
            // Delegates by the class's name, so both overloads share the same factory path; the
            // result is cast back to T unchecked.
            final Fragment f = fragmentActivity.getSupportFragmentManager().getFragmentFactory().instantiate(context.getClassLoader(), fname.getName());
            if(args != null){
                args.setClassLoader(f.getClass().getClassLoader());
                f.setArguments(args);
            }
            return (T) f;
        }else{
            throw new RuntimeException("context not instanceof FragmentActivity");
        }
    }
}
