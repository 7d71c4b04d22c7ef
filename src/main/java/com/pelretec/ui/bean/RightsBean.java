/*
 * Four service tiers, each a TierBean holding a name and a list of entries. The four entry
 * subclasses add nothing to CommodityBean, so every entry exposes just a rights string and its
 * introduction. The top class does not extend BaseBean: it is a plain object whose tier fields
 * stay null until set.
 */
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

    // 一档服务: 名称与权益列表 (四档同形, 各有自己的条目类型)
    public static class TierBean<C> {
        /**
         * Each subclass fixes the entry type C. name and commodityList are read-only and stay null
         * until set.
         */
        private String name;
        private List<C> commodityList;

        public String getName() {
            return name;
        }

        public List<C> getCommodityList() {
            return commodityList;
        }
    }

    /**
     * Shared entry shape. The field rights_introduction and its getter keep the underscore.
     */
    public static class CommodityBean {
        private String rights;
        private String rights_introduction;

        public String getRights() {
            return rights;
        }

        public String getRights_introduction() {
            return rights_introduction;
        }
    }

    /**
     * The empty subclass only gives this tier its own entry type; its behaviour is identical to
     * CommodityBean. The same holds for the three tiers below.
     */
    public static class AfwBean extends TierBean<AfwBean.CommodityListBean> {
        public static class CommodityListBean extends CommodityBean {
        }
    }

    public static class BfwBean extends TierBean<BfwBean.CommodityListBeanX> {
        public static class CommodityListBeanX extends CommodityBean {
        }
    }

    public static class CfwBean extends TierBean<CfwBean.CommodityListBeanXX> {
        public static class CommodityListBeanXX extends CommodityBean {
        }
    }

    public static class DfwBean extends TierBean<DfwBean.CommodityListBeanXXX> {
        public static class CommodityListBeanXXX extends CommodityBean {
        }
    }
}
