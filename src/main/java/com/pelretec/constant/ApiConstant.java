/*
 * Endpoint paths are kept relative to BASE_URL. BASE_URL is read from the api.base.url system
 * property once, when the class is initialized, so setting the property later has no effect; its
 * default ends with a slash and the paths start without one. Most paths carry String.format
 * placeholders, %d for numbers and %s for text, filled in the order they appear:
 * String.format(COLLECT_URL, 1, 1) gives collections?p=1&type=1. Lists page either with p=
 * (ZSJZ_URL uses page=) or with a lastId value, and two label paths use {name} templates that
 * String.format does not fill.
 */
package com.pelretec.constant;

public class ApiConstant {

    /**
     * 域名; the system property api.base.url points it at another server
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "https://app.school-platform.example/api/v1/");

    public static final String LJ_URL = "http://";

    public static final String FOTA_LOG_TAG = "networkError->";

    public static final Integer SUCCEDCODE = 0;

    /**
     * 公共数据
     */

    // 配置
    public static final String CONFIG_URL = "system/config";

    // 版本更新
    public static final String APP_UPDATE_URL = "app/update";

    // 系统消息
    public static final String MESSAGE_LIST_URL = "user/notify?p=%d";

    // 未读
    public static final String UNRED_COUNT_URL = "user/notify/unread-count";
    // 已读
    public static final String READALL_URL = "user/notify/read-all";
    // 清空系统通知
    public static final String MESSAGE_CLEAR_URL = "payment/user/notify";

    /**
     * These three take one id each and hard-code p=1&size=999, so a single request asks for up to
     * 999 entries with no further paging.
     */
    public static final String ONE_URL = "mainMajorCategory/%d?p=1&size=999";
    public static final String TWO_URL = "majorCategory/%d?p=1&size=999";
    public static final String THREE_URL = "majors/%d?p=1&size=999";
    //详情
    public static final String MAJOR_URL = "major/%d";

    //地区
    public static final String DISTRICTS_URL = "districts";

    // 高中
    public static final String HIGHSCHOOL_URL = "highSchools?adCode=%s";
    public static final String CLASSES_URL = "highSchoolClass";

    // 字典
    public static final String LABEL_URL = "dict/values?dict=student-label";
    public static final String MODEL_URL = "dict/values?dict=college-type";
    public static final String SCORE_RANGE_URL = "dict/values?dict=score-range";

    /**
     * Single %d filling eduDegree; String.format(CZY_URL, 2) gives majors/nested?eduDegree=2.
     */
    public static final String CZY_URL = "majors/nested?eduDegree=%d";

    /**
     * String.format(TEACHER_INFO_URL, 7) gives user/7/space; STUDENT_SPACE_URL fills the same user
     * segment.
     */
    public static final String TEACHER_INFO_URL = "user/%d/space";

    public static final String STUDENT_SPACE_URL = "user/%d/studentSpace";

    public static final String USER_PROFILE_URL = "user/profile";

    public static final String WSXX_URL = "user/highSchool";

    /**
     * 即时通讯
     */
    public static final String IMG_NAME_URL = "im/user/info/fetch";
    /**
     * Two %s arguments, first for the group path segment, then for the users segment.
     */
    public static final String DEL_MEMBERS_URL = "im/group/%s/users/%s";

    /**
     * 动态
     */
    public static final String MOMENTS_URL = "moments";
    /**
     * Same list path as MOMENTS_URL plus one %d passed as the lastId query value instead of a page
     * number.
     */
    public static final String MOMENTS_MORE_URL = "moments?lastId=%d";
    public static final String MOMENTS_MINE_URL = "user/%d/moments";
    /**
     * Arguments go user segment first, then lastId: String.format(MOMENTS_MINE_MORE_URL, 7, 120)
     * gives user/7/moments?lastId=120.
     */
    public static final String MOMENTS_MINE_MORE_URL = "user/%d/moments?lastId=%d";
    public static final String LIKE_URL = "moments/%d/like";
    public static final String COMMENT_URL = "moments/%d/comment";
    /**
     * Same path as a single moment; LIKE_URL and COMMENT_URL append a suffix to it.
     */
    public static final String TRENDS_DELETE_URL = "moments/%d";

    /**
     * 七牛云相关接口
     */

    //七牛云Token接口
    public static final String QINIU_URL = "qiniu/token/upload";

    /**
     * 意见反馈
     */

    //意见反馈接口
    public static final String FEEDBACK_URL = "feedback";

    /**
     * 老师入驻
     */
    //老师入驻
    public static final String TEACHER_SQ_URL = "teacher/apply";
    public static final String UP_TEACHER_INFO_URL = "user/space";

    /**
     * 支付接口
     */
    // 支付
    public static final String PAYMENT_URL = "payment/college-pro";
    // 服务列表
    public static final String FW_URL = "payment/college-pro/levels";
    // 激活卡
    public static final String CARD_URL = "payment/card/activate";
    // 订单列表接口
    public static final String ORDERS_URL = "orders";

    // 获取验证码
    public static final String SEND_CODE_URL = "sms/code";
    // 注册
    public static final String STUDENT_REGISTER_URL = "user/register";
    //教师注册
    public static final String TEACHER_REGISTER_URL = "user/register/teacher";
    // 登录
    public static final String LOGIN_URL = "user/login";
    // 短信登录
    public static final String LOGIN_SMS_URL = "user/login/sms";
    // 找回密码
    public static final String FIND_PWD_URL = "user/password/reset";
    // 修改密码
    public static final String UP_PAS_URL = "user/password";

    public static final String LQDATA_URL = "collegeHistoryScore/%d";
    public static final String SCHOOL_URL = "school/junior";
    public static final String SCORE_URL = "student/collegeScore";

    //专业攻略接口
    public static final String ZYGL_URL = "colleges/%d/majors/predictions";

    // 院校推荐
    public static final String YXTJ_URL = "colleges/recommend?p=%d";

    /**
     * 院校
     */
    public static final String COLLEAGS_URL = "colleges?p=%d";

    /**
     * Single-%d college path that the enrollment and majors-prediction paths extend with further
     * segments.
     */
    public static final String COLLEGES_URL = "colleges/%d";

    // 获取招生计划列表
    public static final String ENROLLMENTS_URL = "colleges/%d/enrollments?p=%d";

    // 获取招生计划详情
    public static final String ENROLLMENTS_INFO_URL = "colleges/%d/enrollments/%d";

    // 招生简章
    public static final String ZSJZ_URL = "colleges/%d/enrollmentGeneralRules?page=%d";
    public static final String ZSJZ_INFO_URL = "colleges/enrollmentGeneralRule/%d";

    // 院校标签
    public static final String ADD_LABLE_URL = "colleges/labels";
    /**
     * Identical to DEL_LABLE_ID_URL and uses {collegeId}/{labelId} templates, which String.format
     * leaves untouched, so both need named substitution instead.
     */
    public static final String UP_LABLE_URL = "colleges/{collegeId}/labels/{labelId}";
    public static final String DEL_LABLE_ID_URL = "colleges/{collegeId}/labels/{labelId}";
    public static final String DEL_LABLE_TEXT_URL = "colleges/labels/delete-by-text";

    // 收藏列表type 是1 为 招生计划。否则为专业
    public static final String COLLECT_URL = "collections?p=%d&type=%d";
    // 取消收藏
    public static final String UNCOLLECT_URL = "collection";

}
