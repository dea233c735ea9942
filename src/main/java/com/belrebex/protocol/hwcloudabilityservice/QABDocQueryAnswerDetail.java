/*
 * Holds one document answer: the answer text, the document id, start and end positions, the
 * paragraph text and number, and three scores. It converts these nine values to and from PackData.
 * size(), packData() and unpackData() all walk the fields in the order given by names(), and the
 * packed bytes depend on that order, not on the names.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class QABDocQueryAnswerDetail implements PackStruct {
//data

protected String answer_;           //返回结果
protected String docId_;            //文件id
protected int endIndex_;            //回答结束位置
protected double paragraphScore_;           //内容与段落的得分
protected String paragraphText_;            //段落内容
protected double phraseScore_;          //问题中的短语和答案内容的评分
protected int startIndex_;          //回答开始位置
protected double totalScore_;           //合计得分
protected int paragraphNumber_;         //段落编号
//constructors
public QABDocQueryAnswerDetail(){
}
//names
public static ArrayList<String> names(){
  // The names are in pack order, so a name's index is its field's position in the packed record.
  ArrayList<String> namelist= new ArrayList<String>(9);
  namelist.add("answer");
  namelist.add("doc_id");
  namelist.add("end_index");
  namelist.add("paragraph_score");
  namelist.add("paragraph_text");
  namelist.add("phrase_score");
  namelist.add("start_index");
  namelist.add("total_score");
  namelist.add("paragraph_number");
  return namelist;
}
//get&set
public String getAnswer(){
  return answer_;
}
public void setAnswer(String v){
  this.answer_=v;
}
public String getDocId(){
  return docId_;
}
public void setDocId(String v){
  this.docId_=v;
}
public int getEndIndex(){
  return endIndex_;
}
public void setEndIndex(int v){
  this.endIndex_=v;
}
public double getParagraphScore(){
  return paragraphScore_;
}
public void setParagraphScore(double v){
  this.paragraphScore_=v;
}
public String getParagraphText(){
  return paragraphText_;
}
public void setParagraphText(String v){
  this.paragraphText_=v;
}
public double getPhraseScore(){
  return phraseScore_;
}
public void setPhraseScore(double v){
  this.phraseScore_=v;
}
public int getStartIndex(){
  return startIndex_;
}
public void setStartIndex(int v){
  this.startIndex_=v;
}
public double getTotalScore(){
  return totalScore_;
}
public void setTotalScore(double v){
  this.totalScore_=v;
}
public int getParagraphNumber(){
  return paragraphNumber_;
}
public void setParagraphNumber(int v){
  this.paragraphNumber_=v;
}
//size
public int size(){
// The count is one byte for the field count plus, for each of the nine fields, one tag byte and
// PackData.getSize of its value. Each kind of value (int, double, String) is measured by its own
// getSize overload.
int len=0;
len+=1+0;
len+=1+PackData.getSize(answer_);
len+=1+PackData.getSize(docId_);
len+=1+PackData.getSize(endIndex_);
len+=1+PackData.getSize(paragraphScore_);
len+=1+PackData.getSize(paragraphText_);
len+=1+PackData.getSize(phraseScore_);
len+=1+PackData.getSize(startIndex_);
len+=1+PackData.getSize(totalScore_);
len+=1+PackData.getSize(paragraphNumber_);
return len;
}
//pack
public void packData(PackData packdata){
  // Each tag pairs with a kind of value: 3 before each String, 2 before each int and 7 before each
  // double. unpackData expects exactly this sequence.
  packdata.packByte((byte)9);
  packdata.packByte((byte)3);
  packdata.packString(answer_);
  packdata.packByte((byte)3);
  packdata.packString(docId_);
  packdata.packByte((byte)2);
  packdata.packInt(endIndex_);
  packdata.packByte((byte)7);
  packdata.packDouble(paragraphScore_);
  packdata.packByte((byte)3);
  packdata.packString(paragraphText_);
  packdata.packByte((byte)7);
  packdata.packDouble(phraseScore_);
  packdata.packByte((byte)2);
  packdata.packInt(startIndex_);
  packdata.packByte((byte)7);
  packdata.packDouble(totalScore_);
  packdata.packByte((byte)2);
  packdata.packInt(paragraphNumber_);
}
//unpack
public void unpackData(PackData packdata) throws PackException{
int header=packdata.unpackByte() ;
int packfieldcount=header;
// A count below nine means fields are missing, so the record is rejected as a length error before
// any field is read.
if (header < 9) {
  throw new PackException(3,"PACK_LENGTH_ERROR");
}
// Fields are read strictly in pack order. A tag that doesn't match the expected kind raises a
// type-match error, and the fields read before it stay overwritten.
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)3)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
answer_= packdata.unpackString();
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)3)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
docId_= packdata.unpackString();
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)2)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
endIndex_= packdata.unpackInt();
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)7)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
paragraphScore_= packdata.unpackDouble();
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)3)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
paragraphText_= packdata.unpackString();
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)7)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
phraseScore_= packdata.unpackDouble();
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)2)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
startIndex_= packdata.unpackInt();
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)7)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
totalScore_= packdata.unpackDouble();
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)2)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
paragraphNumber_= packdata.unpackInt();
// For a count of 10 this calls peekField once, covering the single field this class doesn't know.
for(int i=9;i<packfieldcount;i++){
  packdata.peekField();
}
}
}
