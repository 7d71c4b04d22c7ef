/*
 * Serializable data holder whose many optional fields carry list-item text, order details, school
 * details and image references, plus static factories that build ready-made sample lists. The
 * factories create a fresh ArrayList on each call and fill it through one of two single-argument
 * constructors. An Integer drawable resource id goes to imageRes, and a String goes to tag, so
 * every other field stays null or false. ChatBean, nested inside, is a separate row type whose
 * fieldType doubles as the view type a multi-item list adapter uses to pick a layout.
 */
package com.pelretec.ui.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelretec.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Boxed Integer fields default to null, so unboxing score, imageRes, messageImg or messageLike
 * before they are set throws NullPointerException.
 */
public class DynamicBean  implements Serializable {
    private String contentImg;
    private String imageUrl;
    private String name;
    private String createtime;
    private String content,orderIndate,orderState,orderCreateTime,orderMoney,orderCode;
    private  Integer score;
    /**
     * imageRes, messageTv, messageImg and messageLike are public, so callers may read or write
     * them directly as well as through their getters and setters.
     */
    public  Integer imageRes;
    private String tag;
    private String schoolName,prob,maior;
    private String hxMoney;
    public  String messageTv;
    /**
     * Selection flag, false until setCheck is called; its accessors are isCheck and setCheck.
     */
    private boolean isCheck;
    public Integer messageImg;
    public Integer messageLike;

    public String getHxMoney() {
        return hxMoney;
    }

    public void setHxMoney(String hxMoney) {
        this.hxMoney = hxMoney;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public DynamicBean() {
    }

    public Integer getMessageLike() {
        return messageLike;
    }

    public void setMessageLike(Integer messageLike) {
        this.messageLike = messageLike;
    }

    public String getMessageTv() {
        return messageTv;
    }

    public void setMessageTv(String messageTv) {
        this.messageTv = messageTv;
    }

    public Integer getMessageImg() {
        return messageImg;
    }

    public void setMessageImg(Integer messageImg) {
        this.messageImg = messageImg;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderIndate() {
        return orderIndate;
    }

    public void setOrderIndate(String orderIndate) {
        this.orderIndate = orderIndate;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getImageRes() {
        return imageRes;
    }

    public void setImageRes(Integer imageRes) {
        this.imageRes = imageRes;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getProb() {
        return prob;
    }

    public void setProb(String prob) {
        this.prob = prob;
    }

    public String getMaior() {
        return maior;
    }

    public void setMaior(String maior) {
        this.maior = maior;
    }

    public String getContentImg() {
        return contentImg;
    }

    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
    }

    /**
     * Accessor pair for imageUrl under a different spelling; only setImagurl assigns the field,
     * never either constructor.
     */
    public String getImagurl() {
        return imageUrl;
    }

    public void setImagurl(String imagurl) {
        this.imageUrl = imagurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Used by the image factories; only imageRes is set.
     */
    public DynamicBean( Integer imageRes) {
        this.imageRes = imageRes;
    }

    public static List<DynamicBean> getbanner() {
        List<DynamicBean> bannerList = new ArrayList<>();
        // Three entries in the order b1, b2, b3; getImg4 builds the same sequence.
        bannerList.add(new DynamicBean(R.mipmap.b1));
        bannerList.add(new DynamicBean(R.mipmap.b2));
        bannerList.add(new DynamicBean(R.mipmap.b3));
        return bannerList;
    }

    /**
     * Four entries, b1, b2, b3 and then b1 again, so the first and last items share one resource.
     */
    public static List<DynamicBean> getImg() {
        List<DynamicBean> bannerList = new ArrayList<>();
        bannerList.add(new DynamicBean(R.mipmap.b1));
        bannerList.add(new DynamicBean(R.mipmap.b2));
        bannerList.add(new DynamicBean(R.mipmap.b3));
        bannerList.add(new DynamicBean(R.mipmap.b1));
        return bannerList;
    }

    /**
     * One entry, b1.
     */
    public static List<DynamicBean> getImg2() {
        List<DynamicBean> bannerList = new ArrayList<>();
        bannerList.add(new DynamicBean(R.mipmap.b1));
        return bannerList;
    }

    /**
     * Two entries, b1 then b2.
     */
    public static List<DynamicBean> getImg3() {
        List<DynamicBean> bannerList = new ArrayList<>();
        bannerList.add(new DynamicBean(R.mipmap.b1));
        bannerList.add(new DynamicBean(R.mipmap.b2));
        return bannerList;
    }

    public static List<DynamicBean> getImg4() {
        List<DynamicBean> bannerList = new ArrayList<>();
        bannerList.add(new DynamicBean(R.mipmap.b1));
        bannerList.add(new DynamicBean(R.mipmap.b2));
        bannerList.add(new DynamicBean(R.mipmap.b3));
        return bannerList;
    }

    /**
     * Each string passes through the String constructor, so it ends up in tag; getTag returns it
     * while getImagurl stays null.
     */
    public static List<DynamicBean> getImg1() {
        List<DynamicBean> bannerList = new ArrayList<>();
        bannerList.add(new DynamicBean("https://img.zcool.cn/community/013de756fb63036ac7257948747896.jpg"));
        bannerList.add(new DynamicBean("https://img.zcool.cn/community/01639a56fb62ff6ac725794891960d.jpg"));
        bannerList.add(new DynamicBean("https://img.zcool.cn/community/01270156fb62fd6ac72579485aa893.jpg"));
        return bannerList;
    }

    /**
     * Sets only tag; shared by getImg1 and getMessage.
     */
    public DynamicBean(String tag) {
        this.tag = tag;
    }

    /**
     * Three label entries, each readable through getTag in the order added.
     */
    public static List<DynamicBean> getMessage() {
        List<DynamicBean> bannerList = new ArrayList<>();
        bannerList.add(new DynamicBean("本科"));
        bannerList.add(new DynamicBean("双一流"));
        bannerList.add(new DynamicBean("211工程"));
        return bannerList;
    }


    /**
     * Row model for a two-sided chat list, independent of the enclosing bean's fields.
     */
    public static class ChatBean implements MultiItemEntity {

        // 标记是自己发送的
        public static final int MY_TYPE = 0;
        // 标记是朋友发送的
        public static final int FRIENDS_TYPE = 1;

        // 用于标记类型
        private int fieldType;

        public int getFieldType() {
            return fieldType;
        }

        public void setFieldType(int fieldType) {
            this.fieldType = fieldType;
        }

        public ChatBean(int fieldType) {
            this.fieldType = fieldType;
        }

        /**
         * Returns fieldType unchanged, so MY_TYPE 0 and FRIENDS_TYPE 1 select the layouts
         * registered for those types, and any other value is passed through as is.
         */
        @Override
        public int getItemType() {
            return fieldType;
        }
    }
}
