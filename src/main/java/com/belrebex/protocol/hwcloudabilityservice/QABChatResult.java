/*
 * Holds one chat reply (a reply type, six nested answer records and two id strings) and converts
 * it to and from the PackData binary form. size() predicts the byte count. packData writes a
 * field-count byte and then each field as a type tag followed by its value. unpackData reads the
 * same fields back in the same order and checks every tag. names() lists the wire names in that
 * same order, so adding or moving a field means changing all four methods together.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class QABChatResult implements PackStruct {
//data

protected int replyType_;           //响应类型
protected QABAnswersNew qabotAnswers_;      //qabot结果
protected QABChatAnswers chatAnswers_;      //chatbot结果
protected QABTaskAnswers taskbotAnswers_;   //taskbot结果
protected QABDocqaAnswers docqaAnswers_;    //单篇阅读理解
protected QABTableQaAnswers tableqaAnswers_;    //表格结构化数据查询
protected QABKbqaAnswers kbqaAnswerws_; //知识库
protected String sessionId_;        //当前会话id
protected String requestId_;    //请求id
//constructors
public QABChatResult(){
 qabotAnswers_ = new QABAnswersNew();
 chatAnswers_ = new QABChatAnswers();
 taskbotAnswers_ = new QABTaskAnswers();
 docqaAnswers_ = new QABDocqaAnswers();
 tableqaAnswers_ = new QABTableQaAnswers();
 kbqaAnswerws_ = new QABKbqaAnswers();
}
//names
public static ArrayList<String> names(){
  // Nine names, one per packed field, listed in pack order.
  ArrayList<String> namelist= new ArrayList<String>(9);
  namelist.add("reply_type");
  namelist.add("qabot_answers");
  namelist.add("chat_answers");
  namelist.add("taskbot_answers");
  namelist.add("docqa_answers");
  namelist.add("tableqa_answers");
  namelist.add("kbqa_answerws");
  namelist.add("session_id");
  namelist.add("request_id");
  return namelist;
}
//get&set
public int getReplyType(){
  return replyType_;
}
public void setReplyType(int v){
  this.replyType_=v;
}
public QABAnswersNew getQabotAnswers(){
  return qabotAnswers_;
}
public void setQabotAnswers(QABAnswersNew v){
  this.qabotAnswers_=v;
}
public QABChatAnswers getChatAnswers(){
  return chatAnswers_;
}
public void setChatAnswers(QABChatAnswers v){
  this.chatAnswers_=v;
}
public QABTaskAnswers getTaskbotAnswers(){
  return taskbotAnswers_;
}
public void setTaskbotAnswers(QABTaskAnswers v){
  this.taskbotAnswers_=v;
}
public QABDocqaAnswers getDocqaAnswers(){
  return docqaAnswers_;
}
public void setDocqaAnswers(QABDocqaAnswers v){
  this.docqaAnswers_=v;
}
public QABTableQaAnswers getTableqaAnswers(){
  return tableqaAnswers_;
}
public void setTableqaAnswers(QABTableQaAnswers v){
  this.tableqaAnswers_=v;
}
public QABKbqaAnswers getKbqaAnswerws(){
  return kbqaAnswerws_;
}
public void setKbqaAnswerws(QABKbqaAnswers v){
  this.kbqaAnswerws_=v;
}
public String getSessionId(){
  return sessionId_;
}
public void setSessionId(String v){
  this.sessionId_=v;
}
public String getRequestId(){
  return requestId_;
}
public void setRequestId(String v){
  this.requestId_=v;
}
//size
public int size(){
// The sum is one byte for the field count plus, for each field, one tag byte and the value's
// packed size. Each nested record adds its own size(), which already includes its own count byte.
int len=0;
len+=1+0;
len+=1+PackData.getSize(replyType_);
len+=1+0+qabotAnswers_.size();
len+=1+0+chatAnswers_.size();
len+=1+0+taskbotAnswers_.size();
len+=1+0+docqaAnswers_.size();
len+=1+0+tableqaAnswers_.size();
len+=1+0+kbqaAnswerws_.size();
len+=1+PackData.getSize(sessionId_);
len+=1+PackData.getSize(requestId_);
return len;
}
//pack
public void packData(PackData packdata){
  // The leading byte is the field count (9). Each field after it starts with a one-byte type tag:
  // 2 before the int, 6 before each nested record and 3 before each string. unpackData checks for
  // exactly these tags.
  packdata.packByte((byte)9);
  packdata.packByte((byte)2);
  packdata.packInt(replyType_);
  packdata.packByte((byte)6);
  qabotAnswers_.packData(packdata);
  packdata.packByte((byte)6);
  chatAnswers_.packData(packdata);
  packdata.packByte((byte)6);
  taskbotAnswers_.packData(packdata);
  packdata.packByte((byte)6);
  docqaAnswers_.packData(packdata);
  packdata.packByte((byte)6);
  tableqaAnswers_.packData(packdata);
  packdata.packByte((byte)6);
  kbqaAnswerws_.packData(packdata);
  packdata.packByte((byte)3);
  packdata.packString(sessionId_);
  packdata.packByte((byte)3);
  packdata.packString(requestId_);
}
//unpack
public void unpackData(PackData packdata) throws PackException{
int header=packdata.unpackByte() ;
int packfieldcount=header;
// Fewer than nine fields is rejected before anything is read; more than nine is allowed and
// handled at the end.
if (header < 9) {
  throw new PackException(3,"PACK_LENGTH_ERROR");
}
// Each field's tag is checked against the tag packData writes for it, so a field of the wrong kind
// fails with a type-match error instead of being misread.
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)2)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
replyType_= packdata.unpackInt();
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)6)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
// A nested record left null by a setter is recreated here before it is read into; otherwise the
// existing object is filled in place.
if(qabotAnswers_==null) qabotAnswers_=new QABAnswersNew();
qabotAnswers_.unpackData(packdata);
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)6)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
if(chatAnswers_==null) chatAnswers_=new QABChatAnswers();
chatAnswers_.unpackData(packdata);
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)6)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
if(taskbotAnswers_==null) taskbotAnswers_=new QABTaskAnswers();
taskbotAnswers_.unpackData(packdata);
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)6)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
if(docqaAnswers_==null) docqaAnswers_=new QABDocqaAnswers();
docqaAnswers_.unpackData(packdata);
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)6)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
if(tableqaAnswers_==null) tableqaAnswers_=new QABTableQaAnswers();
tableqaAnswers_.unpackData(packdata);
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)6)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
if(kbqaAnswerws_==null) kbqaAnswerws_=new QABKbqaAnswers();
kbqaAnswerws_.unpackData(packdata);
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)3)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
sessionId_= packdata.unpackString();
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)3)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
requestId_= packdata.unpackString();
// peekField is called once for each field past the nine known ones, so a record with extra
// trailing fields can still be read; for example, a count of 11 gives two calls.
for(int i=9;i<packfieldcount;i++){
  packdata.peekField();
}
}
}
