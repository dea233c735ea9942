/*
 * Converts records between the network type, the database entity and the Customize model. Network
 * records become entities in transToCustomizeDB for storage. Entities become models in
 * transToCustomize, which also drops records whose display period in extra excludes the current
 * moment.
 */
package com.belrebex.qoffice.biz.advert.data.model;

import android.text.TextUtils;

import com.belrebex.base.core.db.generator.CustomizeEntity;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.protocol.customize.CustomizeCo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CustomizeMapper {

     /**
      * Copies fields one to one; tip and abstractStr are not set and stay null.
      */
     public Customize transToCustomize(CustomizeEntity c){
         Customize customize = new Customize();
         customize.setAction(c.getAction());
         customize.setDescription(c.getDescription());
         customize.setExtra(c.getExtra());
         customize.setImgUrl(c.getImgUrl());
         customize.setName(c.getName());
         customize.setType(c.getType());
         customize.setAppver(c.getAppver());
         customize.setBeginMs(c.getBeginMs());
         customize.setEndMs(c.getEndMs());
         return customize;
     }

    public ArrayList<Customize> transToCustomize(List<CustomizeEntity> list){
         ArrayList<Customize> customizes = new ArrayList<>();
         if(list !=null){
             for (CustomizeEntity customizeEntity : list){
                 Customize customize = transToCustomize(customizeEntity);
                 // 判断展示条件
                 boolean addData = true;
                 // A record is kept unless a check fails; an exception keeps it unless an earlier
                 // check already excluded it.
                 try {
                     String config = customize.getConfig();
                     if(!TextUtils.isEmpty(config)){
                         CustomizeConfig customizeConfig = Jsons.fromJson(config,CustomizeConfig.class);
                         String checkString = "";
                         Calendar calByDefTZ = TimeUtils.getCalByDefTZ();
                         // Type 1 checks the weekday number and type 2 the formatted date; any
                         // other type leaves checkString empty, so no check runs and the record is
                         // kept.
                         if(customizeConfig.getType() == 1){
                             int dayOfWeek = TimeUtils.getDayOfWeek(calByDefTZ);
                             checkString += dayOfWeek;
                         }else if( customizeConfig.getType() == 2){
                             checkString = TimeUtils.formateTimeYY_MM_DD(calByDefTZ.getTimeInMillis());
                         }

                         if(!TextUtils.isEmpty(checkString)){
                             // Membership is a substring test on the date text, e.g. a date of
                             // "1,3,5" passes checkString "3" and fails "2".
                             if(!customizeConfig.getDate().contains(checkString)){
                                 addData = false;
                             }

                             // Start and end are compared as strings with the current time from
                             // formatMinutesSecond, so they must use the same fixed-width format;
                             // a record is kept only when start <= now <= end.
                             String time = TimeUtils.formatMinutesSecond(calByDefTZ.getTimeInMillis());
                             if(customizeConfig.getStartTime().compareTo(time) > 0){
                                 addData = false;
                             }
                             if(customizeConfig.getEndTime().compareTo(time) < 0){
                                 addData = false;
                             }
                         }

                     }
                 } catch (Exception e) {
                     e.printStackTrace();
                 }

                 if(addData){
                     customizes.add(customize);
                 }
             }
         }
         return customizes;
    }

    public CustomizeEntity transToCustomizeDB(CustomizeCo c){
        CustomizeEntity customize = new CustomizeEntity();
        customize.setAction(c.getAction());
        customize.setDescription(c.getDescr());
        customize.setExtra(new String(c.getExtra()));
        customize.setImgUrl(c.getImgUrl());
        customize.setName(c.getName());
        customize.setType(c.getType());
        customize.setAppver(c.getAppVer());
        customize.setBeginMs(c.getBeginMs());
        customize.setEndMs(c.getEndMs());
        return customize;
    }

    /**
     * Expects a non-null list; the output keeps the input order.
     */
    public ArrayList<CustomizeEntity> transToCustomizeDB(ArrayList<CustomizeCo> list){
            ArrayList<CustomizeEntity> lists = new ArrayList<>();
            for (CustomizeCo c: list){
                lists.add(transToCustomizeDB(c));
            }
            return lists;
    }

}
