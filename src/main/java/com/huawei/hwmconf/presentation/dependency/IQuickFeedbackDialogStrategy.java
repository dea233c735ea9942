package com.huawei.hwmconf.presentation.dependency;

public interface IQuickFeedbackDialogStrategy {
    boolean isShowQuickFeedbackDialog();

    Object gotoFeedbackActivity(String str, String str2);
}
