package com.sf.velrotro.bean;

/**
 * Both int codes read 0 when absent, which is the first listed case of each.
 */
public class DriverUploadPicEnterTimeResponse {
    public String assignTm;
    public String cvyName;
    //0 不显示
    //1 未装满
    //2 装多，需拍照
    public int isLate;
    //0不是车队老车
    //1是车队老车--老车签到，返回picTime上端的必填时间
    //2是车队新车--新车签到，uploadEmptyVehiclePic上传空/干净车图片，返回空/干净车上传的必填时间
    //3是车队老车--上传空/干净车图片，返回空/干净车上传的必填时间,
    public int sign;
}
