/*
 * Turns errors from RxJava streams into an integer code plus a user-facing message, then routes
 * them to a caller's BiConsumer, a toast or a presenter callback. AceException codes are looked up
 * in a fixed table of string resources. Unknown codes fall back to the exception's own message or
 * a generic server error, and every other throwable type gets code -1. The getErrorConsumer
 * factories build Consumer<Throwable> objects for subscribe calls, optionally hiding the host
 * screen's loading indicator first. commonHandler packages the same mapping as a transform on an
 * ErrorHandler.
 */
package com.belrebex.base.core;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.function.BiConsumer;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.R;
import com.belrebex.base.component.aace.ConnectHolder;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.exception.NetworkConnectionException;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.router.service.AccountService;

import io.reactivex.functions.Consumer;

import org.greenrobot.greendao.DaoException;

/**
 * 通用错误处理
 */
public class BaseErrorCodeHandler {

    /**
     * 重新登录
     */
    public static final int CODE_LOGOUT = 100;


    public static ErrorHandler commonHandler() {
        ErrorHandler handler = new ErrorHandler();
        // The registered transform maps each AceException it receives and returns true in every
        // case.
        handler.addTransform((e, consumer) -> {
            handleCommon(e, consumer);
            return true;
        });
        return handler;
    }


    private static void handleCommon(AceException throwable, BiConsumer<Integer, String> errorCodeConsumer) {
        // Every branch passes the exception's own code through unchanged; only the message differs
        // between cases.
        switch (throwable.getCode()) {
            case CODE_LOGOUT:
                // The logout code is the only case with side effects. It shuts down the shared
                // connection and asks the account service registered under "app" to log in again,
                // then reports the message.
                ConnectHolder.get().shutdownConnect();
                AccountService accountService = Router.getService(AccountService.class, "app");
                accountService.quickLogin();
                errorCodeConsumer.accept(throwable.getCode(), ApplicationContext.getInstance().getResources().getString(R.string.RET_DISCONN));
                break;
            case -90099:
                errorCodeConsumer.accept(throwable.getCode(), ApplicationContext.getInstance().getResources().getString(R.string.RET_UNKNOWN));
                break;
            case -90008:
                errorCodeConsumer.accept(throwable.getCode(), ApplicationContext.getInstance().getResources().getString(R.string.RET_FAILURE));
                break;
            case -90007:
                errorCodeConsumer.accept(throwable.getCode(), ApplicationContext.getInstance().getResources().getString(R.string.RET_NOSERVER));
                break;
            case -90006:
                errorCodeConsumer.accept(throwable.getCode(), ApplicationContext.getInstance().getResources().getString(R.string.RET_INVALID));
                break;
            case -90005:
                errorCodeConsumer.accept(throwable.getCode(), ApplicationContext.getInstance().getResources().getString(R.string.RET_NORESPONSE));
                break;
            case -90004:
                errorCodeConsumer.accept(throwable.getCode(), ApplicationContext.getInstance().getResources().getString(R.string.RET_NOMATHOD));
                break;
            case -90003:
                errorCodeConsumer.accept(throwable.getCode(), ApplicationContext.getInstance().getResources().getString(R.string.RET_NOINTERFACE));
                break;
            case -90002:
                errorCodeConsumer.accept(throwable.getCode(), ApplicationContext.getInstance().getResources().getString(R.string.RET_DISCONN));
                break;
            case -90001:
                errorCodeConsumer.accept(throwable.getCode(), ApplicationContext.getInstance().getResources().getString(R.string.RET_TIMEOUT));
                break;
            case -90100:
                errorCodeConsumer.accept(throwable.getCode(), ApplicationContext.getInstance().getResources().getString(R.string.RET_UNUSE));
                break;
            case -80001:
                errorCodeConsumer.accept(throwable.getCode(), ApplicationContext.getInstance().getResources().getString(R.string.net_error));
                break;
            case -80002:
                errorCodeConsumer.accept(throwable.getCode(), ApplicationContext.getInstance().getResources().getString(R.string.ISALREADY_ADMIN_ERROR));
                break;
            case 104://已经没有权限使用
                errorCodeConsumer.accept(throwable.getCode(), "该功能已无法使用，请升级至最新版本");
                break;
            default:
                // Unknown codes prefer the message carried by the exception. A null or empty
                // message falls back to the generic server error string.
                if (!TextUtils.isEmpty(throwable.getMessage())) {
                    errorCodeConsumer.accept(throwable.getCode(), throwable.getMessage());
                } else {
                    errorCodeConsumer.accept(throwable.getCode(), ApplicationContext.getInstance().getResources().getString(R.string.server_error));
                }
        }
    }

    /**
     * 通用异常处理
     */
    public static void handleCommon(Throwable throwable, BiConsumer<Integer, String> errorCodeConsumer) {
        // AceException is checked first. Network, database and all other failures share code -1,
        // so callers can tell them apart only by message. A null throwable matches no instanceof
        // test and ends in the unknown-error branch.
        if (throwable instanceof AceException) {
            handleCommon((AceException) throwable, errorCodeConsumer);
        } else if (throwable instanceof NetworkConnectionException) {
            errorCodeConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.net_error));
        } else if (throwable instanceof DaoException) {
            errorCodeConsumer.accept(-1, "数据库错误");
        } else {
            errorCodeConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.unknown_error));
        }
    }

    /**
     * 通用异常处理
     */
    public static void handleCommon(Throwable throwable, Context context) {
        // Only the message is shown, as a toast; the code is dropped.
        handleCommon(throwable, (integer, s) -> ToastUtil.show(context, s));
    }

    public static <T> Consumer<Throwable> getErrorConsumer(Context context) {
        // Defaults to hiding loading and passing no callback, which ends in the toast path.
        return getErrorConsumer(context, true, null);
    }

    public static <T> Consumer<Throwable> getErrorConsumer(Context context, BaseRxPresenter.Callback<T> callback) {
        return getErrorConsumer(context, true, callback);
    }

    public static Consumer<Throwable> getErrorConsumer(Context context, boolean hideLoading) {
        return throwable -> {
            // Loading is hidden only when the context is an AppBaseActivity; other contexts are
            // left untouched.
            if (hideLoading && context instanceof AppBaseActivity) {
                ((AppBaseActivity) context).hideLoading();
            }
            handleCommon(throwable, context);
        };
    }

    public static <T> Consumer<Throwable> getErrorConsumer(Context context, boolean hideLoading, BaseRxPresenter.Callback<T> callback) {
        return throwable -> {
            if (hideLoading && context instanceof AppBaseActivity) {
                ((AppBaseActivity) context).hideLoading();
            }
            // A non-null callback takes over error handling completely, so no toast is shown when
            // one is given.
            if (callback == null) {
                handleCommon(throwable, context);
            } else {
                callback.processError(throwable);
            }
        };
    }

    public static Consumer<Throwable> getErrorConsumer(BaseFragment context) {
        return throwable -> {
            context.hideLoading();
            // getContext() is read when the error arrives, not when the consumer is built.
            handleCommon(throwable, context.getContext());
        };
    }
}
