package com.belrebex.protocol.activitysrv;

/**
 * Codes shared with the activity service. Values 400 to 422 are error codes returned as ret; the
 * small values from 113 onward are flags, states and roles, and the same number repeats across
 * those groups, so compare a value only with constants of the field it came from.
 */
public class ActivitySrvEnum {
  public static final int ERR_USER_NOT_LOGIN = 400;
  public static final int ERR_DATABASE = 401;
  public static final int ERR_TIME = 402;
  public static final int ERR_ACTIVITY_NOT_EXSIT = 403;
  public static final int ERR_MODIFY_INVALID_TIME = 404;
  /**
   * The minimum number of participants must be less than the maximum number (only valid when
   * modifying the activity)
   * <p/>
   * 最小人数必须小于最大人数（修改活动的时候才有效）
   */
  public static final int ERR_MOD_COUNT = 405;
  /**
   * Illegal activity status
   * <p/>
   * 不合法的活动状态
   */
  public static final int ERR_STATUS = 406;
  /**
   * No modify permission
   * <p/>
   * 无修改权限
   */
  public static final int ERR_NO_PREVILIGE = 407;
  /**
   * Some participating members are not on the notification list
   * <p/>
   * 部分参与人员没在 通知名单中
   */
  public static final int ERR_MEMBER_NOT_INFORMED = 408;
  /**
   * The number of registered participants has reached the upper limit
   * <p/>
   * 报名人数已经达到上线
   */
  public static final int ERR_LIMIT_REG_COUNT = 409;
  /**
   * Expired activities
   * <p/>
   * 过期的活动
   */
  public static final int ERR_OVER_DEADLINE = 410;
  /**
   * Sign-in cannot be initiated multiple times
   * <p/>
   * 不是无报名的，不能发起多次签到
   */
  public static final int ERR_LIMIT_TIMES = 411;
  /**
   * Signing in has ended
   */
  public static final int ERR_SIGN_CLOSE = 412;
  /**
   * Signing in has not yet started
   * <p/>
   * 签到没有开始
   */
  public static final int ERR_SIGN_NOT_BEGIN = 413;
  /**
   * Repeated signing in
   * <p/>
   * 重复签到
   */
  public static final int ERR_SIGN_REPEAT = 414;
  /**
   * Wrong password
   * <p/>
   * 口令错误
   */
  public static final int ERR_SIGN_INVALID = 415;
  /**
   * Sign-in refused for a reason separate from the wrong-password (415) and repeat (414) cases.
   */
  public static final int ERR_SIGN_NOR_REG = 416;
  /**
   * The comment does not exist
   * <p/>
   * 评论不存在
   */
  public static final int ERR_COMMENT_NOT_FOUND = 417;
  /**
   * Only administrators and creators can delete
   * <p/>
   * 无删除权限，管理员和创建者才能删除
   */
  public static final int ERR_DEL_COMMENT_NO_PREVILIGE = 418;
  /**
   * The participants of the activity cannot be empty
   * <p/>
   * 参加活动的人数不能为空
   */
  public static final int ERR_NO_MEMBERS = 419;
  /**
   * Sign-in failed due to activity cancellation
   * <p/>
   * 活动已被取消，签到失败
   */
  public static final int ERR_SIGN_ACTIVITY_CANCELED = 420;
  /**
   * The activity cannot be deleted
   * <p/>
   * 活动已过期或已被取消，不能删除
   */
  public static final int ERR_DEL_ACTIVITY_TYPE = 421;
  /**
   * The activity is invalid and cannot be signed in
   * <p/>
   * 活动类型为：未开始/已结束/已取消，不能签到
   */
  public static final int ERR_SIGN_ACTIVITY_INVALID = 422;

  /**
   * From here on the values are field values rather than error codes, so zero and one recur.
   */
  public static final int UNREGISTERABLE = 1;
  /**
   * Informer
   * <p/>
   * 告知人
   */
  public static final int INFORMER = 1;
  /**
   * Activity not started
   * <p/>
   * 活动未开始
   */
  public static final int UNINIT = 0;
  /**
   * Underway
   * <p/>
   * 进行中
   */
  public static final int UNDERWAY = 1;
  /**
   * Completed
   * <p/>
   * 已结束
   */
  public static final int END = 2;
  /**
   * Cancelled
   * <p/>
   * 已取消
   */
  public static final int CANCELED = 2;
  /**
   * Failure (exceeding deadline)
   * <p/>
   * 失效（超过截止时间）
   */
  public static final int INVALID = 3;
  /**
   * Shares 0 with UNINIT and CREATER; read it only against the field that carries it.
   */
  public static final int REGISTERING = 0;
  /**
   * Creator
   * <p/>
   * 创建者
   */
  public static final int CREATER = 0;
  /**
   * Other
   * <p/>
   * 其他
   */
  public static final int OTHER = 9;

}
