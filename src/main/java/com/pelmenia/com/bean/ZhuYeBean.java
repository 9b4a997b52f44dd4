/*
 * Goods detail response for goods with specs. Its record inherits every field of ZhuYBean's record
 * and adds attrdata, a list of groups. Each group has a name and a list of options, and each
 * option carries an id, a value, an image and a money string.
 */
package com.pelmenia.com.bean;

import java.util.List;

/**
 * 商品详情（有规格attrdata）
 */
public class ZhuYeBean {

    private DatainfoBean datainfo;

    public DatainfoBean getDatainfo() {
        return datainfo;
    }

    /** The goods fields of ZhuYBean, plus the spec groups. */
    public static class DatainfoBean extends ZhuYBean.DatainfoBean {

        /**
         * When Gson fills this type it also sets the inherited private fields of
         * ZhuYBean.DatainfoBean. Gson rejects the class if a field declared here reuses a name
         * already declared in that superclass.
         */
        private List<AttrdataBean> attrdata;

        public List<AttrdataBean> getAttrdata() {
            return attrdata;
        }

        public static class AttrdataBean {

            private String name;
            private List<AttrListBean> attr_list;

            public String getName() {
                return name;
            }

            public List<AttrListBean> getAttr_list() {
                return attr_list;
            }

            public static class AttrListBean {

                private String id;
                private String attr_value;
                private String attr_img;
                /**
                 * A String, like the parent's first_money, while the parent's shop_price is a
                 * double, so adding an option's money to the price needs a parse.
                 */
                private String money;

                public String getId() {
                    return id;
                }

                public String getAttr_value() {
                    return attr_value;
                }

                public String getAttr_img() {
                    return attr_img;
                }

                public String getMoney() {
                    return money;
                }
            }
        }
    }
}
