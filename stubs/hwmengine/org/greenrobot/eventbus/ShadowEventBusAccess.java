// Stand-in for Android's reflection rule under the JVM: ART invokes a public subscriber method even when
// its class (an anonymous subscriber) is not public; the JVM refuses, so the method is made accessible.
package org.greenrobot.eventbus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

@Implements(value = EventBus.class, isInAndroidSdk = false)
public class ShadowEventBusAccess {
    @RealObject
    EventBus bus;

    @Implementation
    protected void invokeSubscriber(Subscription subscription, Object event) {
        subscription.subscriberMethod.method.setAccessible(true);
        reflector(Bus.class, bus).invokeSubscriber(subscription, event);
    }

    @ForType(EventBus.class)
    interface Bus {
        @Direct
        void invokeSubscriber(Subscription subscription, Object event);
    }
}
