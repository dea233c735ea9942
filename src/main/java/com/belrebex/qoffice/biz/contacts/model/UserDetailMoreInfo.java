/*
 * Package-private holder of hidden field names and a TreeMap of leaders sorted by Long key.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.protocol.baasorgcache.ReportLeader;

import java.util.ArrayList;
import java.util.TreeMap;

class UserDetailMoreInfo {

    //需要隐藏的字段
    private ArrayList<String> hideFields;
    //领导树
    private TreeMap<Long, ReportLeader> leaderTreeMap;
}
