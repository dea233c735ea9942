/*
 * Daemon thread that wakes every 500 ms, takes the nodes TimerQueue.get(-1) returns and calls each
 * task's process with its param. Nodes with loop set are inserted again with their original
 * offTime, so a task added through addTask(task, offTime) keeps repeating.
 */
package com.belrebex.base.component.aace.handler;

import com.belrebex.base.component.aace.model.TimerQueue;

import java.util.ArrayList;

/** 定时器处理类 */
public class TimerHandler extends Thread {
	public TimerHandler() {
		setName("AACE-TimerHandler");
		setDaemon(true);
	}
	
	/** 添加定时任务 */
	public void addTask(TimerTask task, Object param, boolean loop, int offTime) {
		HandlerNode node = new HandlerNode(task, param, loop, offTime);
		queue_.insert(node, offTime);
	}
	
	public void addTask(TimerTask task, int offTime) {
		addTask(task, null, true, offTime);
	}
	
	protected void addTask(HandlerNode node) {
		addTask(node.task_, node.param_, node.loop_, node.offTime_);
	}
	
	public void run() {
		while (true) {
			try {
				Thread.sleep(500);
				ArrayList<HandlerNode> nodes = queue_.get(-1);
				if (nodes != null && !nodes.isEmpty()) {
					for (HandlerNode node : nodes) {
						// Any Throwable ends this pass over the batch and is dropped; the loop
						// carries on at the next tick.
						if (node != null && node.task_ != null) {
							node.task_.process(node.param_);
							if (node.loop_) {
								addTask(node);
							}
						}
					}
				}
			} catch (Throwable e) {
			}
		}
	}
	
	protected TimerQueue<HandlerNode> queue_ = new TimerQueue<HandlerNode>();
	
	private static class HandlerNode {
		public HandlerNode(TimerTask task, Object param, boolean loop, int offTime) {
			task_ = task;
			param_ = param;
			loop_ = loop;
			offTime_ = offTime;
		}
		
		/**
		 * Nodes of one task class share a hash, but equals is identity, so separate registrations
		 * of one task stay distinct.
		 */
		public int hashCode() {
			return task_.getClass().getName().hashCode();
		}
		
		public boolean equals(Object o) {
			if (!o.getClass().equals(this.getClass())) {
				return false;
			}
			
			if (this == o) {
				return true;
			}
			
			return false;
		}
		
		protected TimerTask task_;
		protected Object param_;
		protected boolean loop_;
		protected int offTime_;
	}
}
