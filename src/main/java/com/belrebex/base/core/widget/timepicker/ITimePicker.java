package com.belrebex.base.core.widget.timepicker;

/**
 * Receives the confirmed time in milliseconds when the user taps confirm.
 */
public interface ITimePicker{

	/**
	 * @param time 选中的时间（毫秒）
	 */
	void onTimeSelectChanged(long time);
	
}
