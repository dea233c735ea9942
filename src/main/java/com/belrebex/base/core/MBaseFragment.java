/*
 * Base fragment that keeps custom state in its arguments Bundle, so the state outlives both view
 * destruction and fragment recreation. It is registered with the default EventBus while attached.
 * State is captured through onSaveState when the view is destroyed or instance state is saved. It
 * is read back in onActivityCreated, which calls onRestoreState if a saved bundle exists and
 * onFirstTimeLaunched otherwise. Toasts use the activity, or the application context when the
 * fragment is detached.
 */
package com.belrebex.base.core;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.ToastUtil;

import de.greenrobot.event.EventBus;

public abstract class MBaseFragment extends BaseFragment {

    private static final String KEY_SAVED_STATE = "internalSavedViewState";

    /**
     * Held on the fragment instance and copied into arguments, so it survives view recreation and
     * fragment recreation.
     */
    Bundle savedState;

    /**
     * 在具体Fragment中需要定义此方法
     *
     * @param event 任意需要传递的对象
     */
    public void onEvent(Object event) {

    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    public void toast(String text) {
        try {
            // Exceptions from showing the toast are caught and printed here, unlike in toast(int).
            ToastUtil.show(getMyContext(), text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toast(int resid) {
        // Not wrapped in try, so a failure while resolving the string or showing the toast
        // propagates to the caller.
        ToastUtil.show(getMyContext(), getMyContext().getString(resid));
    }

    private Context getMyContext() {
        FragmentActivity f = getActivity();
        Context context;
        if (f != null) {
            context = f;
        } else {
            context = ApplicationContext.getInstance();
        }
        return context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Missing arguments, or arguments without the saved bundle, count as a first launch.
        boolean isRestored = restoreStateFromArguments();
        if (!isRestored) { // First Time
            onFirstTimeLaunched();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveStateToArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        saveStateToArguments();
    }

    /**
     * when fragment destroy , saveState ,keep them
     */
    private void saveStateToArguments() {
        // When the view is gone, the last captured savedState is kept. An onSaveInstanceState
        // after onDestroyView therefore still writes the state taken while the view existed.
        if (getView() != null)
            savedState = saveState();
        if (savedState != null) {
            Bundle b = getArguments();
            // Without arguments the state lives only in the field and does not survive fragment
            // recreation.
            if (b != null)
                b.putBundle(KEY_SAVED_STATE, savedState);
        }
    }

    private boolean restoreStateFromArguments() {
        Bundle b = getArguments();
        if (b == null)
            return false;

        // Also refreshes the field, so a later save made without a view writes this restored
        // bundle back.
        savedState = b.getBundle(KEY_SAVED_STATE);
        if (savedState != null) {
            restoreState();
            return true;
        }

        return false;
    }

    /**
     * Restore Instance State Here
     */
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    private void restoreState() {
        if (savedState != null) {
            onRestoreState(savedState);
        }
    }

    private Bundle saveState() {
        Bundle state = new Bundle();
        onSaveState(state);
        return state;
    }

    /**
     * Save Instance State Here
     */
    protected void onSaveState(Bundle outState) {
    }

    /**
     * <p/>
     * called one time: when fragment created for the first time
     */
    protected void onFirstTimeLaunched() {

    }

}
