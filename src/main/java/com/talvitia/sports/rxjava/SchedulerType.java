package com.talvitia.sports.rxjava;

public enum SchedulerType {
    _MAIN,//即主线程  应用于更新ui View
    _IO,//读取文件等;
    _IO_MAIN,//多线程
    _SINGLE_MAIN,//单线程
    _IO_IO;//读写文件
}
