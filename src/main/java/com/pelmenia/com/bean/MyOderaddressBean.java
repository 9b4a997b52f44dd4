/*
 * Wraps one address_data object holding address_id, consignee, mobile, cityname and address
 * strings; with no status field, an empty result shows only as address_data being null.
 */
package com.pelmenia.com.bean;

public class MyOderaddressBean {

    private AddressDataBean address_data;

    public AddressDataBean getAddress_data() {
        return address_data;
    }

    public static class AddressDataBean {

        private String address_id;
        private String consignee;
        private String mobile;
        private String cityname;
        private String address;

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
    }
}
