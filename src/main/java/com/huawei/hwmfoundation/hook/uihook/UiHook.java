/*
 * AspectJ aspect that wraps woven methods to report UI events to UiHookDispatcher, time annotated
 * methods and throttle annotated clicks. Page-open and page-close advice report the running page's
 * class name once per lifecycle call. Click-style advice reads the callback arguments to obtain a
 * resource entry name or menu text. The TimeConsume advice logs elapsed milliseconds, and the
 * Throttle advice skips the call when ThrottleUtil rejects it. The static initializer, aspectOf
 * and hasAspect provide the singleton the weaver calls, holding any creation error for
 * NoAspectBoundException.
 */
package com.huawei.hwmfoundation.hook.uihook;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.huawei.hwmfoundation.hook.annotation.TimeConsume;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmfoundation.utils.throttle.ThrottleUtil;
import com.huawei.hwmlogger.HCLog;

import java.lang.reflect.Method;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * <p>
 * UiHook
 */
@Aspect
public class UiHook {
    private static final String TAG = UiHook.class.getSimpleName();

    public static UiHook perSingletonInstance;

    static {
        // Any Throwable thrown while creating the instance is kept in initFailureCause instead of
        // failing class initialization, so aspectOf can report it later.
        Throwable thr;
        try {
            initAspect();
            thr = null;
        } catch (Throwable e) {
            thr = e;
        }
        initFailureCause = thr;
    }

    private static void initAspect() {
        perSingletonInstance = new UiHook();
    }

    /**
     * Assigned by the static block above; because this declaration has no initializer of its own,
     * that assignment is not overwritten.
     */
    private static Throwable initFailureCause;

    /**
     * Woven code obtains the advice instance here; if creation failed, it throws
     * NoAspectBoundException carrying the stored cause.
     */
    public static UiHook aspectOf() {
        if (perSingletonInstance != null) {
            return perSingletonInstance;
        }
        throw new NoAspectBoundException("com.huawei.hwmfoundation.hook.uihook.UiHook", initFailureCause);
    }

    public static boolean hasAspect() {
        return perSingletonInstance != null;
    }

    @Pointcut("execution(* android.app.Activity+.onCreate(..))")
    public void activityOnCreatePointcut() {
    }

    @Pointcut("execution(* android.app.Fragment+.onCreate(..))")
    public void fragmentOnCreatePointcut() {
    }

    @Pointcut("execution(* com.huawei.hwmtv.view.fragment.BaseFragment+.onCreate(..))")
    public void fragmentBaseOnCreatePointcut() {
    }

    @Pointcut("execution(* android.support.v4.app.Fragment+.onCreate(..))")
    public void fragmentV4OnCreatePointcut() {
    }

    @Pointcut("execution(* android.app.Activity+.onDestroy(..))")
    public void activityOnDestroyPointcut() {
    }

    @Pointcut("execution(* android.app.Fragment+.onDestroy(..))")
    public void fragmentOnDestroyPointcut() {
    }

    @Pointcut("execution(* com.huawei.hwmtv.view.fragment.BaseFragment+.onDestroy(..))")
    public void fragmentBaseOnDestroyPointcut() {
    }

    @Pointcut("execution(* android.support.v4.app.Fragment+.onDestroy(..))")
    public void fragmentV4OnDestroyPointcut() {
    }

    /**
     * These match any method with these names in woven code, whatever its declaring type or
     * parameters, so hookUT has to tell the argument shapes apart.
     */
    @Pointcut("execution(* onClick(..))")
    public void viewClickPointcut() {
    }

    @Pointcut("execution(* onItemClick(..))")
    public void viewItemClickPointcut() {
    }

    @Pointcut("execution(* onItemClicked(..))")
    public void viewItemClickedPointcut() {
    }

    @Pointcut("execution(* onBackClick(..))")
    public void viewBackClickPointcut() {
    }

    @Pointcut("execution(* onCheckedChanged(..))")
    public void viewCheckedChangedPointCut() {
    }

    @Pointcut("execution(* onClickTextMenu(..))")
    public void viewClickTextMenuPointCut() {
    }


    @Pointcut("execution(@com.huawei.hwmfoundation.hook.annotation.TimeConsume * *(..))")
    public void timeConsumeBehavior() {
    }

    @Pointcut("execution(@com.huawei.hwmfoundation.hook.annotation.Throttle * *(..))")
    public void throttleClick() {
    }

    /**
     * 切面 :: 页面打开统计
     * 说明 :: 每个界面被打开，就会触发这个事件
     * 将 :: 参数中的类路径传递给日志接口
     *
     * @param joinPoint 切入点
     * @return 结束
     */
    @Around("activityOnCreatePointcut() || fragmentBaseOnCreatePointcut() ")
    public Object aroundJoinPageOpenPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        if (joinPoint == null) {
            return null;
        }
        // Execution pointcuts also fire for each superclass onCreate reached through super calls,
        // so only the outermost override reports; one page open is then dispatched once.
        if (isOutermostOverride(joinPoint)) {
            UiHookDispatcher.dispatchPageStart(joinPoint.getThis().getClass().getName());
        }
        return joinPoint.proceed();
    }

    /**
     * Walks up from the runtime class to the first class that declares a method with the join
     * point's name and parameter types, and returns whether that class owns the executing method.
     * For Child extends Parent, both overriding onCreate, the walk stops at Child, so Parent's
     * execution via super gets false. If no class declares it, true is returned.
     */
    private static boolean isOutermostOverride(ProceedingJoinPoint joinPoint) {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        Class<?> cls = joinPoint.getThis().getClass();
        while (cls != null) {
            try {
                cls.getDeclaredMethod(signature.getName(), signature.getParameterTypes());
                return cls == signature.getDeclaringType();
            } catch (NoSuchMethodException e) {
                cls = cls.getSuperclass();
            }
        }
        return true;
    }

    /**
     * 切面 :: 页面关闭统计
     * 说明 :: 当一个页面被关闭时，会触发这个切面函数
     * 将 :: 关闭的页面类路径传递给日志接口
     *
     * @param joinPoint 切入点
     * @return 结束
     */
    @Around("activityOnDestroyPointcut() || fragmentOnDestroyPointcut() || fragmentV4OnDestroyPointcut() || fragmentBaseOnDestroyPointcut()")
    public Object aroundJoinPageClosePoint(ProceedingJoinPoint joinPoint) throws Throwable {
        if (joinPoint == null) {
            return null;
        }
        if (isOutermostOverride(joinPoint)) {
            UiHookDispatcher.dispatchPageClose(joinPoint.getThis().getClass().getName());
        }
        return joinPoint.proceed();

    }

    /**
     * 1. View点击事件
     * 2. ListView item点击事件
     * 3. item 点击事件
     * 4. back键点击
     * 5. TextMenu点击事件
     *
     * @param joinPoint 切入点
     * @return 执行方法
     * @throws Throwable 异常
     */
    @Around("viewClickPointcut() || viewItemClickPointcut() || viewItemClickedPointcut() || viewBackClickPointcut() || viewClickTextMenuPointCut()")
    public Object aroundJoinClickPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        if (joinPoint == null) {
            return null;
        }
        Object executingObj = joinPoint.getThis();
        // A join point without a this object, such as a static method, reports an empty path.
        String path = executingObj != null ? executingObj.getClass().getName() : "";
        hookUT(joinPoint, path);
        return joinPoint.proceed();
    }

    @Around("viewCheckedChangedPointCut()")
    public Object aroundSwitchClickPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        if (joinPoint == null) {
            return null;
        }
        Object executingObj = joinPoint.getThis();
        String path = executingObj != null ? executingObj.getClass().getName() : "";
        hookUT(joinPoint, path);
        return joinPoint.proceed();
    }

    /**
     * 按回调参数类型分发UT点击事件
     */
    private void hookUT(ProceedingJoinPoint joinPoint, String path) {
        // Branches are tried in order and only the first matching argument shape is dispatched;
        // any other shape dispatches nothing, and the original method still proceeds.
        Object[] args = joinPoint.getArgs();
        // 如果是switch的回调
        if (args.length >= 2 && args[0] instanceof CompoundButton && args[1] instanceof Boolean) {
            // CompoundButton extends View, so this branch must come before the plain View branch
            // for onCheckedChanged(CompoundButton, boolean) to be treated as a switch.
            hookUTSwitchBtn(args);
        } else if (args.length >= 1 && args[0] instanceof View) { // 最常用的view的回调
            hookUTCommonView(path, args, 0);
        } else if (args.length >= 2 && args[0] instanceof Dialog && args[1] instanceof View) { // Dialog的回调
            // For a (Dialog, View) callback, the View at index 1 supplies the id.
            hookUTCommonView(path, args, 1);
        } else if (args.length >= 2 && args[0] instanceof String) { // PopupWindow子菜单的回调
            hookUTPopupWindowItem(path, args[0]);
        } else if (args.length >= 2 && args[0] instanceof Integer && args[1] instanceof String) { // TextMenu的回调
            // A menu id with no resource entry is logged in hookUTTextMenu and proceed still
            // runs.
            hookUTTextMenu(path, args[0]);
        }
    }

    private void hookUTTextMenu(String path, Object arg) {
        // The Integer menu id is unboxed and resolved against the current Activity's resources;
        // with no current Activity nothing is dispatched.
        int menuId = (int) arg;
        Activity activity = HCActivityManager.getInstance().getCurActivity();

        if (activity != null) {
            try {
                UiHookDispatcher.dispatchViewClick(path, activity.getResources().getResourceEntryName(menuId));
            } catch (Resources.NotFoundException e) {
                HCLog.e(TAG, "viewClick " + e.toString());
            }
        }

    }

    private void hookUTPopupWindowItem(String path, Object arg) {
        String subItem = (String) arg;
        UiHookDispatcher.dispatchViewClick(path, subItem);
    }

    private void hookUTCommonView(String path, Object[] args, int index) {
        View view = (View) args[index];
        // getResourceEntryName throws NotFoundException for an id with no resource entry, such as
        // View.NO_ID; it is caught and logged, so the click still proceeds.
        int viewId = view.getId();
        try {
            UiHookDispatcher.dispatchViewClick(path, view.getResources().getResourceEntryName(viewId));
        } catch (Resources.NotFoundException e) {
            HCLog.e(TAG, "viewClick " + e.toString());
        }
    }

    private void hookUTSwitchBtn(Object[] args) {
        CompoundButton SwitchBtn = (CompoundButton) args[0];
        int viewId = SwitchBtn.getId();
        try {
            // Unlike other clicks, a switch sends its own entry name first and the checked state
            // as "true" or "false" second, with no class path.
            UiHookDispatcher.dispatchViewClick(SwitchBtn.getResources().getResourceEntryName(viewId),
                    String.valueOf(args[1]));
        } catch (Resources.NotFoundException e) {
            HCLog.e(TAG, "viewClick " + e.toString());
        }
    }

    /**
     * 通过注解的方式来拦截需要检测方法是否执行耗时操作的方法
     *
     * @param joinPoint 切面类
     * @return 执行方法
     * @throws Throwable 异常
     */
    @Around("timeConsumeBehavior()")
    public Object wavePointcutAround(ProceedingJoinPoint joinPoint) throws Throwable {
        if (joinPoint == null) {
            return null;
        }
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        String className = signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        Method mMethod = signature.getMethod();
        // The annotation is read from the executed method matched by the pointcut; its value only
        // labels the log line.
        TimeConsume annotation = mMethod.getAnnotation(TimeConsume.class);
        String value = annotation.value();
        long begin = System.currentTimeMillis();
        Object result = joinPoint.proceed();
        // Elapsed time is wall-clock milliseconds; if proceed throws, nothing is logged and the
        // exception propagates.
        long duration = System.currentTimeMillis() - begin;
        Log.e(TAG, String.format("%s类中%s方法执行%s功能,耗时：%dms", className, methodName, value, duration));
        return result;
    }

    /**
     * 通过注解的方式来对方法按钮的点击事件进行限速，以免用户重复多次快速点击
     *
     * @param joinPoint 切面类
     * @return 执行方法
     * @throws Throwable 异常
     */
    @Around("throttleClick()")
    public Object throttleClickAround(ProceedingJoinPoint joinPoint) throws Throwable {
        if (joinPoint == null) {
            return null;
        }
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();

        // The class name and method name are joined with no separator, so every instance of a
        // class and all overloads with one name share a throttle key.
        String key = signature.getDeclaringType().getName() + signature.getName();
        if (ThrottleUtil.isInvalideEvent(key)) {
            // A rejected event skips the method body entirely, and the advice returns null in its
            // place.
            return null;
        }

        return joinPoint.proceed();
    }

}
