/*
 * Holds an int status and a list of address entries, each with consignee, mobile, cityname,
 * address, province, city, district and an int is_default. No code here assigns the fields other
 * than is_default, so they read as null or 0 until filled by reflection, for example by Gson.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class AddressBean {

    private int status;
    private List<DatalistBean> datalist;

    public int getStatus() {
        return status;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {

        public String address_id;
        private String consignee;
        private String mobile;
        private String cityname;
        private String address;
        private String province;
        private String city;
        private String district;
        private int is_default;

        public String getAddress_id() {
            return address_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCityname() {
            return cityname;
        }

        public String getAddress() {
            return address;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public int getIs_default() {
            return is_default;
        }

        /**
         * The only setter, so a caller can change which entry is marked default in memory; nothing
         * here sends that change anywhere.
         */
        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }
    }
}
