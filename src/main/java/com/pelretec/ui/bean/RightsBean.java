package com.pelretec.ui.bean;

import java.util.List;

public class RightsBean {
    private AfwBean afw;
    private BfwBean bfw;
    private CfwBean cfw;
    private DfwBean dfw;

    public AfwBean getAfw() {
        return afw;
    }

    public BfwBean getBfw() {
        return bfw;
    }

    public CfwBean getCfw() {
        return cfw;
    }

    public DfwBean getDfw() {
        return dfw;
    }

    public static class AfwBean {
        private String name;
        private List<CommodityListBean> commodityList;

        public String getName() {
            return name;
        }

        public List<CommodityListBean> getCommodityList() {
            return commodityList;
        }

        public static class CommodityListBean {
            private String rights;
            private String rights_introduction;

            public String getRights() {
                return rights;
            }

            public String getRights_introduction() {
                return rights_introduction;
            }
        }
    }

    public static class BfwBean {
        private String name;
        private List<CommodityListBeanX> commodityList;

        public String getName() {
            return name;
        }

        public List<CommodityListBeanX> getCommodityList() {
            return commodityList;
        }

        public static class CommodityListBeanX {
            private String rights;
            private String rights_introduction;

            public String getRights() {
                return rights;
            }

            public String getRights_introduction() {
                return rights_introduction;
            }
        }
    }

    public static class CfwBean {
        private String name;
        private List<CommodityListBeanXX> commodityList;

        public String getName() {
            return name;
        }

        public List<CommodityListBeanXX> getCommodityList() {
            return commodityList;
        }

        public static class CommodityListBeanXX {
            private String rights;
            private String rights_introduction;

            public String getRights() {
                return rights;
            }

            public String getRights_introduction() {
                return rights_introduction;
            }
        }
    }

    public static class DfwBean {
        private String name;
        private List<CommodityListBeanXXX> commodityList;

        public String getName() {
            return name;
        }

        public List<CommodityListBeanXXX> getCommodityList() {
            return commodityList;
        }

        public static class CommodityListBeanXXX {
            private String rights;
            private String rights_introduction;

            public String getRights() {
                return rights;
            }

            public String getRights_introduction() {
                return rights_introduction;
            }
        }
    }
}
