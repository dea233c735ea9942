/*
 * Three-part feedback body. The outer object is mutable, and each part stays null until its setter
 * is called. The nested parts are immutable: every field is fixed in the constructor without
 * validation, so nulls pass through as given.
 */
package com.huawei.hwmbiz.feedback.model;

/**
 * Body of a feedback report: what the user wrote, the terminal and the user.
 */
public class FeedbackDTO {
    /**
     * Each part can only be replaced as a whole through its setter, because the parts themselves
     * cannot be edited.
     */
    private Description description;

    private TerminalInfo terminalInfo;

    private UserInfo userInfo;

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public TerminalInfo getTerminalInfo() {
        return terminalInfo;
    }

    public void setTerminalInfo(TerminalInfo terminalInfo) {
        this.terminalInfo = terminalInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Kind of feedback and the user's own text.
     */
    public static class Description {
        private final String type;

        private final String content;

        /**
         * Both values are stored as given; type is a free string here, not a FeedbackType.
         */
        public Description(String type, String content) {
            this.type = type;
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Kind of terminal and its model.
     */
    public static class TerminalInfo {
        private final String type;

        private final String model;

        public TerminalInfo(String type, String model) {
            this.type = type;
            this.model = model;
        }

        public String getType() {
            return type;
        }

        public String getModel() {
            return model;
        }
    }

    /**
     * Who sent the feedback and how to reach them.
     */
    public static class UserInfo {
        private final String name;

        private final String account;

        private final String phone;

        private final String email;

        /**
         * All four values are stored unchecked, so phone and email may be null or empty.
         */
        public UserInfo(String name, String account, String phone, String email) {
            this.name = name;
            this.account = account;
            this.phone = phone;
            this.email = email;
        }

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }
    }
}
