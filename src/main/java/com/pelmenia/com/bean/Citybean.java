/*
 * Holds a three-level region tree as public fields: the top object carries status and info, and
 * data lists DataBean entries. Each DataBean lists ChildrenBeanX entries, and each of those lists
 * ChildrenBean entries, which have no children field and so end the tree. All three levels share
 * the same eight string fields, so code walking the tree reads region_name, value and the rest the
 * same way at any depth.
 */
package com.pelmenia.com.bean;

import java.util.List;

public class Citybean {

    public int status;
    public String info;
    public List<DataBean> data;

    public static class DataBean {

        public String region_id;
        public String agency_id;
        public String parent_id;
        public String region_name;
        public String text;
        public String value;
        public String region_type;
        public String pinyin;
        public List<ChildrenBeanX> children;

        public static class ChildrenBeanX {

            public String region_id;
            public String agency_id;
            public String parent_id;
            public String region_name;
            public String text;
            public String value;
            public String region_type;
            public String pinyin;
            public List<ChildrenBean> children;

            public static class ChildrenBean {

                public String region_id;
                public String agency_id;
                public String parent_id;
                public String region_name;
                public String text;
                public String value;
                public String region_type;
                public String pinyin;
            }
        }
    }
}
