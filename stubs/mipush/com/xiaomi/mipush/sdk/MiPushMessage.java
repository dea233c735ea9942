// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), not served: no registry artifact. A plain stand-in: no push service here.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * A pushed message.
 */
public class MiPushMessage implements Serializable {

    private String content;
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + "}";
    }
}
