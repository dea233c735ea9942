package com.belrebex.qoffice.biz.workunion;

import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.ThreeContainer;
import com.belrebex.protocol.workunion.UnionDetail;
import com.belrebex.protocol.workunion.UnionInfo;
import com.belrebex.protocol.workunion.WorkUnionClient;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Wraps the blocking work-union client calls as one-shot observables that emit once and complete,
 * or error with the result code.
 */
public class WorkUnionApiWrapper extends BaseManager {

    /**
     * The singleton is volatile, so the double-checked lazy creation below publishes a fully
     * built instance.
     */
    private static volatile  WorkUnionApiWrapper instance;

    public static WorkUnionApiWrapper getInstance(){
        if (instance==null){
            synchronized (WorkUnionApiWrapper.class){
                if (instance==null){
                    instance=new WorkUnionApiWrapper();
                }
            }
        }
        return instance;
    }

    private WorkUnionApiWrapper(){

    }

    //创建工会
    public Observable<MutableString> createWorkUnion(Integer type,String title,
            Integer subtype,String bizId,String detailUrl){

       return Observable.create(emitter -> {
           // When the connection check fails, nothing further is emitted here; any signal to the
           // emitter comes from that check.
           if (isThereInternetConnection(emitter)){
               MutableString result =new MutableString();

               int r=WorkUnionClient.get().createWorkUnion(type,title,subtype,bizId,detailUrl,result);

               if (r==0){
                   emitter.onNext(result);
                   emitter.onComplete();
               }else {
                   // Only the numeric code is wrapped; no server message is passed for this call.
                   emitter.onError(new AceException(r));
               }
           }
       });
    }

    //获取个人和组织工会列表
    public Observable<ThreeContainer<ArrayList<UnionInfo>, ArrayList<UnionInfo>,MutableString>> getWorkUnionList(Long orgId, Integer type, String bizId){
       return Observable.create(emitter -> {
           if (isThereInternetConnection(emitter)){
               ArrayList<UnionInfo> ownerList=new ArrayList<>();
               ArrayList<UnionInfo> orgList=new ArrayList<>();
               MutableString errMsg=new MutableString();

               int result=WorkUnionClient.get().getWorkUnionList(orgId,type,bizId,ownerList,orgList,errMsg);

               if (result==0){
                   // Emits the owner list, the organisation list and the message, in that order;
                   // the message is passed even on success.
                   emitter.onNext(new ThreeContainer<>(ownerList,orgList,errMsg));
                   emitter.onComplete();
               }else {
                   emitter.onError(new AceException(result));
               }
           }
       });
    }

    //获取个人组织未读数
    public Observable<ThreeContainer<MutableBoolean,MutableInteger, MutableString>> getWorkUnionNum(Long orgId, Integer type, String bizId){
       return Observable.create(emitter -> {
           if (isThereInternetConnection(emitter)){
               MutableBoolean hasOwner=new MutableBoolean();
               MutableInteger unReadCount=new MutableInteger();
               MutableString msg=new MutableString();

               // The first out-value says whether the user has a union, the second is the unread
               // count, and the third is a message.
               int result=WorkUnionClient.get().getWorkUnionNum(orgId,type,bizId,hasOwner,unReadCount,msg);

               if (result==0){
                   emitter.onNext(new ThreeContainer<>(hasOwner,unReadCount,msg));
                   emitter.onComplete();
               }else {
                   emitter.onError(new AceException(result));
               }
           }
       });
    }

    //获取所有工会类别
    public Observable<ArrayList<Integer>> getWorkUnionTypeList(){
       return Observable.create(emitter -> {
           if (isThereInternetConnection(emitter)){
               ArrayList<Integer> typeList=new ArrayList<>();

               int result=WorkUnionClient.get().getWorkUnionTypeList(typeList);

               if (result==0){
                   emitter.onNext(typeList);
                   emitter.onComplete();
               }else {
                   emitter.onError(new AceException(result));
               }
           }
       });
    }

    //获取工会详情
    public Observable<Pair<UnionDetail,MutableString>> getWorkUnionDetail(Long unionId,String bizId){
       return Observable.create(emitter -> {
           if (isThereInternetConnection(emitter)){
               UnionDetail detail=new UnionDetail();
               MutableString result=new MutableString();

               int res=WorkUnionClient.get().getWorkUnionDetail(unionId,bizId,detail,result);

               if (res==0){
                   emitter.onNext(new Pair<>(detail,result));
                   emitter.onComplete();
               }else {
                   emitter.onError(new AceException(res));
               }
           }
       });
    }

}
