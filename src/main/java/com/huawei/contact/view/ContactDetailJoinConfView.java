package com.huawei.contact.view;

public interface ContactDetailJoinConfView {
}
