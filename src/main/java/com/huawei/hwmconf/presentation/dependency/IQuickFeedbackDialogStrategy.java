package com.huawei.hwmconf.presentation.dependency;

/**
 * Whether a failed join offers the quick feedback dialog, and where its feedback goes.
 */
public interface IQuickFeedbackDialogStrategy {
    boolean isShowQuickFeedbackDialog();

    default void gotoFeedbackActivity(String title, String feedbackMsg) {
    }
}
