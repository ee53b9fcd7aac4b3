package com.seltalia.street.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Payload of getVipPayParams. params is null when the channel is not available; it carries the
 * WeChat pay fields, or the Alipay order string in params.params.
 */
public class WxPayParamBean implements Serializable {

    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private String prepayid;
        private String noncestr;
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String sign;
        private String timestamp;
        private String params;

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getParams() {
            return params;
        }
    }
}
