package com.sf.velrotro.bean.event;

/** @desc: 下拉刷新结束消息 */
public class RefreshFinishEvent {}
