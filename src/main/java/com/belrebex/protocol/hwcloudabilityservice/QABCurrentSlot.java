/*
 * Holds one slot (id, name, a list of slot values and a marker string) and packs or unpacks it
 * with PackData in the fixed order listed by names(). The list field is written as a list tag, an
 * element tag and a count, followed by each element's own packed form.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class QABCurrentSlot implements PackStruct {
//data

protected String slotId_;           //槽位id
protected String slotName_;         //槽位名称
protected ArrayList<QABSlotValue> slotValues_;      //槽位信息
protected String slotIdentificaion_;        //槽位标识
//constructors
public QABCurrentSlot(){
}
//names
public static ArrayList<String> names(){
  ArrayList<String> namelist= new ArrayList<String>(4);
  namelist.add("slot_id");
  namelist.add("slot_name");
  namelist.add("slot_values");
  namelist.add("slot_identificaion");
  return namelist;
}
//get&set
public String getSlotId(){
  return slotId_;
}
public void setSlotId(String v){
  this.slotId_=v;
}
public String getSlotName(){
  return slotName_;
}
public void setSlotName(String v){
  this.slotName_=v;
}
public ArrayList<QABSlotValue> getSlotValues(){
  return slotValues_;
}
public void setSlotValues(ArrayList<QABSlotValue> v){
  this.slotValues_=v;
}
public String getSlotIdentificaion(){
  return slotIdentificaion_;
}
public void setSlotIdentificaion(String v){
  this.slotIdentificaion_=v;
}
//size
public int size(){
// With slotValues_ null, the list costs 3 bytes: two tags plus the single zero byte that packData
// writes. With two values it costs 2 + getSize(2) plus the size() of both values.
int len=0;
len+=1+0;
len+=1+PackData.getSize(slotId_);
len+=1+PackData.getSize(slotName_);
if(slotValues_==null){
  len+=2+1;
}else{
  len+=2+PackData.getSize(slotValues_.size());
  for(int i=0;i<slotValues_.size();i++){
    len+=slotValues_.get(i).size();
  }
}
len+=1+PackData.getSize(slotIdentificaion_);
return len;
}
//pack
public void packData(PackData packdata){
  packdata.packByte((byte)4);
  packdata.packByte((byte)3);
  packdata.packString(slotId_);
  packdata.packByte((byte)3);
  packdata.packString(slotName_);
  packdata.packByte((byte)4);
  packdata.packByte((byte)6);
  // A null list is written as a single 0 byte in place of the count.
  if(slotValues_==null){
    packdata.packByte((byte)0);
  }else{
    packdata.packInt(slotValues_.size());
    for(int i=0;i<slotValues_.size();i++){
      slotValues_.get(i).packData(packdata);
    }
  }
  packdata.packByte((byte)3);
  packdata.packString(slotIdentificaion_);
}
//unpack
public void unpackData(PackData packdata) throws PackException{
int header=packdata.unpackByte() ;
int packfieldcount=header;
if (header < 4) {
  throw new PackException(3,"PACK_LENGTH_ERROR");
}
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)3)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
slotId_= packdata.unpackString();
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)3)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
slotName_= packdata.unpackString();
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)4)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
int listsize_slotValues_=packdata.unpackInt();
// Counts below zero or above 10*1024*1024 are rejected before any list is allocated, so a corrupt
// count can't size the ArrayList.
if(listsize_slotValues_>10*1024*1024||listsize_slotValues_<0){
  throw new PackException(3,"PACK_LENGTH_ERROR");
}
// A count of 0 leaves slotValues_ as it was, so an object reused for unpacking keeps any list it
// already held.
if(listsize_slotValues_>0){
  slotValues_ = new ArrayList<QABSlotValue>(listsize_slotValues_);
  for(int i=0;i<listsize_slotValues_;i++){
    QABSlotValue temp=new QABSlotValue();
    temp.unpackData(packdata);
    slotValues_.add(temp);
  }
}
if(!PackData.matchType(packdata.unpackFieldType().baseType_,(byte)3)){
  throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}
slotIdentificaion_= packdata.unpackString();
// Fields beyond the four known ones are passed to peekField one at a time.
for(int i=4;i<packfieldcount;i++){
  packdata.peekField();
}
}
}
