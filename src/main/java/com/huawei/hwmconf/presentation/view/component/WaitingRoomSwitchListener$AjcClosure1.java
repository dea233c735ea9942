/*
 * Carries the arguments of one WaitingRoomSwitchListener.onCheckedChanged call as an AspectJ
 * AroundClosure, so UiHook's advice can run the listener body by calling run. run ignores its own
 * argument array; it unpacks the state given at construction and unboxes the checked flag.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.widget.CompoundButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class WaitingRoomSwitchListener$AjcClosure1
  extends AroundClosure
{
  public WaitingRoomSwitchListener$AjcClosure1(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    // The indexes must match the array built in WaitingRoomSwitchListener: listener, button, boxed state, then
    // join point.
    Object[] arrayOfObject = state;
    WaitingRoomSwitchListener.onCheckedChanged_aroundBody0((WaitingRoomSwitchListener) arrayOfObject[0], (CompoundButton) arrayOfObject[1],
        Conversions.booleanValue(arrayOfObject[2]), (JoinPoint) arrayOfObject[3]);
    // The wrapped body returns void, so the closure yields null.
    return null;
  }
}
