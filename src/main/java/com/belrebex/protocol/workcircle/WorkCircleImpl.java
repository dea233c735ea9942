/*
 * Concrete WorkCircleInterface whose notifyMsg does nothing with any push it receives.
 */
package com.belrebex.protocol.workcircle;

public class WorkCircleImpl extends WorkCircleInterface
{
	public void notifyMsg(long uid, long pid, int type)
	{
	}
}
