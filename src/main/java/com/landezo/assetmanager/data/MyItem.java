/*
 * Mutable record of one asset entry with public fields. The constructor fills every field except
 * respCd, which stays null until it is assigned directly.
 */
package com.landezo.assetmanager.data;

public class MyItem {
    public String Num;
    public String AssetsNo;
    public String ModelCd;
    public String ModelName;
    public String StatusCd = "";
    public String respCd;

    public MyItem(String num, String assets, String modelCd, String modelName, String statusCd) {
        Num = num;
        AssetsNo = assets;
        ModelCd = modelCd;
        ModelName = modelName;
        StatusCd = statusCd;
    }
}
