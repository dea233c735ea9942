/*
 * Holds a document question-answering result: the answer text, its score, the question, one
 * detailed answer and an optional list of further detailed answers. packData writes five fields,
 * packing the detail through its own packData and the list as tags, a count and its elements.
 * unpackData reads them back in that order, and size() predicts the packed length.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class QABDocqaAnswers implements PackStruct {
//data

protected String answer_;           //查询问句答案
protected double score_;            //文档或文章中的返回结果回答概率
protected String question_;         //查询问句
protected QABDocQueryAnswerDetail answerDetail_;            //答案内容
protected ArrayList<QABDocQueryAnswerDetail> details_;          //多个答案内容
//constructors
public QABDocqaAnswers(){
 // Only answerDetail_ is created here because size() and packData() call it unconditionally.
 // details_ may stay null; it is then packed as a zero count byte.
 answerDetail_ = new QABDocQueryAnswerDetail();
}
//names
public static ArrayList<String> names(){
  ArrayList<String> namelist= new ArrayList<String>(5);
  namelist.add("answer");
  namelist.add("score");
  namelist.add("question");
  namelist.add("answer_detail");
  namelist.add("details");
  return namelist;
}
//get&set
public String getAnswer(){
  return answer_;
}
public void setAnswer(String v){
  this.answer_=v;
}
public double getScore(){
  return score_;
}
public void setScore(double v){
  this.score_=v;
}
public String getQuestion(){
  return question_;
}
public void setQuestion(String v){
  this.question_=v;
}
public QABDocQueryAnswerDetail getAnswerDetail(){
  return answerDetail_;
}
public void setAnswerDetail(QABDocQueryAnswerDetail v){
  this.answerDetail_=v;
}
public ArrayList<QABDocQueryAnswerDetail> getDetails(){
  return details_;
}
public void setDetails(ArrayList<QABDocQueryAnswerDetail> v){
  this.details_=v;
}
//size
public int size(){
int len=0;
len+=1+0;
len+=1+PackData.getSize(answer_);
len+=1+PackData.getSize(score_);
len+=1+PackData.getSize(question_);
// The nested detail adds one tag byte plus its own size(), which already counts its field-count
// byte and all nine of its fields.
len+=1+0+answerDetail_.size();
if(details_==null){
  len+=2+1;
}else{
  len+=2+PackData.getSize(details_.size());
  for(int i=0;i<details_.size();i++){
    len+=details_.get(i).size();
  }
}
return len;
}
//pack
public void packData(PackData packdata){
  packdata.packByte((byte)5);
  packdata.packByte((byte)3);
  packdata.packString(answer_);
  packdata.packByte((byte)7);
  packdata.packDouble(score_);
  packdata.packByte((byte)3);
  packdata.packString(question_);
  packdata.packByte((byte)6);
  answerDetail_.packData(packdata);
  packdata.packByte((byte)4);
  packdata.packByte((byte)6);
  // A null details_ is written as one 0 byte, matching the 1 counted for it in size().
  if(details_==null){
    packdata.packByte((byte)0);
  }else{
    packdata.packInt(details_.size());
    for(int i=0;i<details_.size();i++){
      details_.get(i).packData(packdata);
    }
  }
}
//unpack
public void unpackData(PackData packdata) throws PackException{
int header=packdata.unpackByte() ;
int packfieldcount=header;
if (header < 5) {
  throw new PackException(3,"PACK_LENGTH_ERROR");
}
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)3)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
answer_= packdata.unpackString();
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)7)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
score_= packdata.unpackDouble();
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)3)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
question_= packdata.unpackString();
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)6)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
// Recreated only if a setter left it null; otherwise the existing detail object is overwritten
// field by field.
if(answerDetail_==null) answerDetail_=new QABDocQueryAnswerDetail();
answerDetail_.unpackData(packdata);
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)4)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
int listsize_details_=packdata.unpackInt();
// Negative counts and counts over 10*1024*1024 fail as length errors. A count of 0 creates no
// list, so details_ keeps its previous value (null on a fresh object).
if(listsize_details_>10*1024*1024||listsize_details_<0){
  throw new PackException(3,"PACK_LENGTH_ERROR");
}
if(listsize_details_>0){
  details_ = new ArrayList<QABDocQueryAnswerDetail>(listsize_details_);
  for(int i=0;i<listsize_details_;i++){
    QABDocQueryAnswerDetail temp=new QABDocQueryAnswerDetail();
    temp.unpackData(packdata);
    details_.add(temp);
  }
}
// Each extra field after the fifth gets one peekField call.
for(int i=5;i<packfieldcount;i++){
  packdata.peekField();
}
}
}
