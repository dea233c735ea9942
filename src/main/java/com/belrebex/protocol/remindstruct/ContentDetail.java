/*
 * Holds a reminder content record of 21 indexed fields and converts it to and from the PackData
 * format. Fields 0 to 9 are always written. Fields 10 to 20 are written only up to the last one
 * that holds a non-default value, and a leading count byte tells the reader how many fields
 * follow. size and packData each compute that count with identical nested checks, so changing one
 * without the other makes the predicted length wrong. unpackData reads the fields in index order,
 * stops when the count runs out, and skips any fields beyond 21.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ContentDetail implements PackStruct {

	/**
	 * Sets the trailing fields to the defaults that the trimming in size and packData treats as
	 * absent. Because rfrequency_ is created here and is non-null, a freshly built object packs 11
	 * fields, 0 to 10. user_ is created because field 8 is always packed.
	 */
	public ContentDetail() {
		this.user_ = new CreateUser();
		this.rfrequency_ = new RFrequency();
		this.createTime_ = 0;
		this.timeType_ = 0;
		this.teamId_ = 0;
		this.isCreatorJoin_ = false;
		this.isAllIn_ = false;
		this.eventStartTime_ = 0;
		this.eventEndTime_ = 0;
		this.extendedData_ = "";
		this.holidayWorkType_ = 0;
	}

	/**
	 * Names are listed in packing order, so position i in this list matches field (i) in the
	 * comments.
	 */
	static public ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>();
		fieldNames.add("workBentchType");
		fieldNames.add("fromSource");
		fieldNames.add("fileType");
		fieldNames.add("remindTime");
		fieldNames.add("bid");
		fieldNames.add("startTime");
		fieldNames.add("endTime");
		fieldNames.add("title");
		fieldNames.add("user");
		fieldNames.add("extra");
		fieldNames.add("rfrequency");
		fieldNames.add("createTime");
		fieldNames.add("teamJoiners");
		fieldNames.add("timeType");
		fieldNames.add("teamId");
		fieldNames.add("isCreatorJoin");
		fieldNames.add("isAllIn");
		fieldNames.add("eventStartTime");
		fieldNames.add("eventEndTime");
		fieldNames.add("extendedData");
		fieldNames.add("holidayWorkType");
		return fieldNames;
	}

	//(0)工作类型 
	public int getWorkBentchType()
	{
		return this.workBentchType_;
	}

	public void setWorkBentchType(int workBentchType)
	{
		 this.workBentchType_=workBentchType;
	}
	//(1)来源类型 
	public int getFromSource()
	{
		return this.fromSource_;
	}

	public void setFromSource(int fromSource)
	{
		 this.fromSource_=fromSource;
	}
	//(2)工作文件类型  
	public int getFileType()
	{
		return this.fileType_;
	}

	public void setFileType(int fileType)
	{
		 this.fileType_=fileType;
	}
	//(3)提醒时间 
	public long getRemindTime()
	{
		return this.remindTime_;
	}

	public void setRemindTime(long remindTime)
	{
		 this.remindTime_=remindTime;
	}
	//(4)bentchid 
	public long getBid()
	{
		return this.bid_;
	}

	public void setBid(long bid)
	{
		 this.bid_=bid;
	}
	//(5)工作开始时间 
	public long getStartTime()
	{
		return this.startTime_;
	}

	public void setStartTime(long startTime)
	{
		 this.startTime_=startTime;
	}
	//(6)工作结束时间  
	public long getEndTime()
	{
		return this.endTime_;
	}

	public void setEndTime(long endTime)
	{
		 this.endTime_=endTime;
	}
	//(7)文件内容 
	public String getTitle()
	{
		return this.title_;
	}

	public void setTitle(String title)
	{
		 this.title_=title;
	}
	//(8)工作 
	public CreateUser getUser()
	{
		return this.user_;
	}

	public void setUser(CreateUser user)
	{
		 this.user_=user;
	}
	//(9)自定义部分 
	public String getExtra()
	{
		return this.extra_;
	}

	public void setExtra(String extra)
	{
		 this.extra_=extra;
	}
	//(10)周期频率信息 
	public RFrequency getRfrequency()
	{
		return this.rfrequency_;
	}

	public void setRfrequency(RFrequency rfrequency)
	{
		 // Setting null works in size and packData only while createTime_ and every later optional
		 // field hold their defaults; otherwise both methods call rfrequency_ without a null
		 // check.
		 this.rfrequency_=rfrequency;
	}
	//(11)创建时间 
	public long getCreateTime()
	{
		return this.createTime_;
	}

	public void setCreateTime(long createTime)
	{
		 this.createTime_=createTime;
	}
	//(12)team joiners 
	public ArrayList<TeamScheduleUser> getTeamJoiners()
	{
		return this.teamJoiners_;
	}

	public void setTeamJoiners(ArrayList<TeamScheduleUser> teamJoiners)
	{
		 this.teamJoiners_=teamJoiners;
	}
	//(13)时间类型 
	public int getTimeType()
	{
		return this.timeType_;
	}

	public void setTimeType(int timeType)
	{
		 this.timeType_=timeType;
	}
	//(14)team id 
	public long getTeamId()
	{
		return this.teamId_;
	}

	public void setTeamId(long teamId)
	{
		 this.teamId_=teamId;
	}
	//(15)创建者是否为参与者 
	public boolean getIsCreatorJoin()
	{
		return this.isCreatorJoin_;
	}

	public void setIsCreatorJoin(boolean isCreatorJoin)
	{
		 this.isCreatorJoin_=isCreatorJoin;
	}
	//(16)是否全体参加 
	public boolean getIsAllIn()
	{
		return this.isAllIn_;
	}

	public void setIsAllIn(boolean isAllIn)
	{
		 this.isAllIn_=isAllIn;
	}
	//(17)事件开始时间 
	public long getEventStartTime()
	{
		return this.eventStartTime_;
	}

	public void setEventStartTime(long eventStartTime)
	{
		 this.eventStartTime_=eventStartTime;
	}
	//(18)事件结束时间 
	public long getEventEndTime()
	{
		return this.eventEndTime_;
	}

	public void setEventEndTime(long eventEndTime)
	{
		 this.eventEndTime_=eventEndTime;
	}
	//(19)扩展字段 
	public String getExtendedData()
	{
		return this.extendedData_;
	}

	public void setExtendedData(String extendedData)
	{
		 this.extendedData_=extendedData;
	}
	//(20)假期工作类型 
	public int getHolidayWorkType()
	{
		return this.holidayWorkType_;
	}

	public void setHolidayWorkType(int holidayWorkType)
	{
		 this.holidayWorkType_=holidayWorkType;
	}


	@Override
	public int size() {
		// Starts from the full count of 21 and subtracts one for each trailing field, from index
		// 20 downward, that still holds its default. The first non-default field ends the descent,
		// because every field before it must be written to keep its position. For example,
		// holidayWorkType_ 0, extendedData_ "" and eventEndTime_ 5 give 21, then 20, then 19, so
		// fields 0 to 18 are sized.
		byte _maxIndex = 21;
		if (holidayWorkType_ == 0) {
			_maxIndex --; 
			// A null extendedData_ is not equal to the empty string, so it counts as present and
			// stops the trimming here.
			if ("".equals(extendedData_)) { 
				_maxIndex --; 
				if (eventEndTime_ == 0) {
					_maxIndex --;
					if (eventStartTime_ == 0) {
						_maxIndex --;
						if (isAllIn_ == false) {
							_maxIndex --;
							if (isCreatorJoin_ == false) {
								_maxIndex --;
								if (teamId_ == 0) {
									_maxIndex --;
									if (timeType_ == 0) {
										_maxIndex --;
										if (teamJoiners_ == null) {
											_maxIndex --;
											if (createTime_ == 0) {
												_maxIndex --;
												// The chain ends at field 10, so the count never
												// drops below 10 and fields 0 to 9 are always
												// included.
												if (rfrequency_ == null) {
													_maxIndex --;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// one byte for the field count, one type byte per field
		int _occupy =0;
		_occupy +=1;
		_occupy +=1;
		_occupy +=PackData.getSize(workBentchType_);
		_occupy +=1;
		_occupy +=PackData.getSize(fromSource_);
		_occupy +=1;
		_occupy +=PackData.getSize(fileType_);
		_occupy +=1;
		_occupy +=PackData.getSize(remindTime_);
		_occupy +=1;
		_occupy +=PackData.getSize(bid_);
		_occupy +=1;
		_occupy +=PackData.getSize(startTime_);
		_occupy +=1;
		_occupy +=PackData.getSize(endTime_);
		_occupy +=1;
		_occupy +=PackData.getSize(title_);
		_occupy +=1;
		// user_ adds its own size() with no null check, unlike teamJoiners_ below, so it must be
		// set before sizing.
		_occupy +=user_.size();
		_occupy +=1;
		_occupy +=PackData.getSize(extra_);

		// Each nested check adds the next field only while its index is below the count. For
		// example, a count of 12 adds fields 10 and 11 and stops before teamJoiners_.
		if (_maxIndex != 10) {
			_occupy +=1;
			_occupy +=rfrequency_.size();

			if (_maxIndex != 11) {
				_occupy +=1;
				_occupy +=PackData.getSize(createTime_);

				if (_maxIndex != 12) {
					// array type byte and element type byte
					_occupy +=2;
					// A null list costs one byte, which matches the single 0 byte that packData
					// writes for it.
					if (teamJoiners_ == null) {
						_occupy +=1; 
					} else {
						_occupy +=PackData.getSize(teamJoiners_.size());
						for (int i=0;i<teamJoiners_.size();i++) {
							_occupy +=(teamJoiners_.get(i)).size();
						}
					}

					if (_maxIndex != 13) {
						_occupy +=1;
						_occupy +=PackData.getSize(timeType_);

						if (_maxIndex != 14) {
							_occupy +=1;
							_occupy +=PackData.getSize(teamId_);

							if (_maxIndex != 15) {
								// Each boolean field counts as two bytes: its type byte and one
								// byte for the value.
								_occupy +=2;

								if (_maxIndex != 16) {
									_occupy +=2;

									if (_maxIndex != 17) {
										_occupy +=1;
										_occupy +=PackData.getSize(eventStartTime_);

										if (_maxIndex != 18) {
											_occupy +=1;
											_occupy +=PackData.getSize(eventEndTime_);

											if (_maxIndex != 19) {
												_occupy +=1;
												_occupy +=PackData.getSize(extendedData_);

												// Field 20 is reached only with the full count of
												// 21, which happens only when holidayWorkType_ is
												// non-zero.
												if (_maxIndex != 20) {
													_occupy +=1;
													_occupy +=PackData.getSize(holidayWorkType_);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return _occupy;
	}

	@Override
	public void packData(PackData output) {
		// Repeats the trimming from size exactly, so that the count byte, the fields actually
		// written and the length that size predicts all agree.
		byte _maxIndex = 21;
		if (holidayWorkType_ == 0) {
			_maxIndex--; 
			if ("".equals(extendedData_)) { 
				_maxIndex--; 
				if (eventEndTime_ == 0) {
					_maxIndex--;
					if (eventStartTime_ == 0) {
						_maxIndex--;
						if (isAllIn_ == false) {
							_maxIndex--;
							if (isCreatorJoin_ == false) {
								_maxIndex--;
								if (teamId_ == 0) {
									_maxIndex--;
									if (timeType_ == 0) {
										_maxIndex--;
										if (teamJoiners_ == null) {
											_maxIndex--;
											if (createTime_ == 0) {
												_maxIndex--;
												if (rfrequency_ == null) {
													_maxIndex--;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The count byte goes first so that unpackData knows how many fields to expect; for a
		// freshly constructed object it is 11.
		output.packByte(_maxIndex);
		output.packByte((byte) 2);
		output.packInt(workBentchType_);
		
		output.packByte((byte) 2);
		output.packInt(fromSource_);
		
		output.packByte((byte) 2);
		output.packInt(fileType_);
		
		output.packByte((byte) 2);
		output.packLong(remindTime_);
		
		output.packByte((byte) 2);
		output.packLong(bid_);
		
		output.packByte((byte) 2);
		output.packLong(startTime_);
		
		output.packByte((byte) 2);
		output.packLong(endTime_);
		
		output.packByte((byte) 3);
		output.packString(title_);
		
		// Nested structs get a type byte here and then write their own contents through their
		// packData.
		output.packByte((byte) 6);
		user_.packData(output);
		output.packByte((byte) 3);
		output.packString(extra_);
		
		// Fields are written in index order, and only while the index is below _maxIndex. Each
		// level guards the next, so a field is never written without all the fields before it.
		if (_maxIndex != 10) {
			output.packByte((byte) 6);
			rfrequency_.packData(output);

			if (_maxIndex != 11) {
				output.packByte((byte) 2);
				output.packLong(createTime_);

				if (_maxIndex != 12) {
					output.packByte((byte) 4);
					output.packByte((byte) 6);
					// A null list writes a lone 0 byte where the element count would go.
					if( teamJoiners_ == null )
						output.packByte((byte) 0);
					else {
						output.packInt(teamJoiners_.size());
						for(int i=0; i< teamJoiners_.size(); i++) {
							teamJoiners_.get(i).packData(output);
						}
					}

					if (_maxIndex != 13) {
						output.packByte((byte) 2);
						output.packInt(timeType_);

						if (_maxIndex != 14) {
							output.packByte((byte) 2);
							output.packLong(teamId_);

							if (_maxIndex != 15) {
								output.packByte((byte) 1);
								output.packBool(isCreatorJoin_);

								if (_maxIndex != 16) {
									output.packByte((byte) 1);
									output.packBool(isAllIn_);

									if (_maxIndex != 17) {
										output.packByte((byte) 2);
										output.packLong(eventStartTime_);

										if (_maxIndex != 18) {
											output.packByte((byte) 2);
											output.packLong(eventEndTime_);

											if (_maxIndex != 19) {
												output.packByte((byte) 3);
												output.packString(extendedData_);

												if (_maxIndex != 20) {
													output.packByte((byte) 2);
													output.packInt(holidayWorkType_);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void unpackData(PackData input) throws PackException {
		byte _maxIndex = 0;
		_maxIndex = input.unpackByte();
		// A count below 10 means one of the required fields 0 to 9 is missing, so decoding fails
		// with error code 3. The count is a signed byte, so a value such as 200 reads as -56 and
		// is rejected here too.
		if (_maxIndex < 10) {
			throw new PackException(3,
				"PACK_LENGTH_ERROR");
		}
		// Each field's type byte is checked against the one packData writes for that index. A
		// mismatch stops decoding with error code 5, and the fields read before it stay assigned.
		if( !PackData.matchType(input.unpackFieldType().baseType_, (byte) 2 )) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		workBentchType_ = input.unpackInt();

		if( !PackData.matchType(input.unpackFieldType().baseType_, (byte) 2 )) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		fromSource_ = input.unpackInt();

		if( !PackData.matchType(input.unpackFieldType().baseType_, (byte) 2 )) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		fileType_ = input.unpackInt();

		if( !PackData.matchType(input.unpackFieldType().baseType_, (byte) 2 )) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		remindTime_ = input.unpackLong();

		if( !PackData.matchType(input.unpackFieldType().baseType_, (byte) 2 )) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		bid_ = input.unpackLong();

		if( !PackData.matchType(input.unpackFieldType().baseType_, (byte) 2 )) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		startTime_ = input.unpackLong();

		if( !PackData.matchType(input.unpackFieldType().baseType_, (byte) 2 )) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		endTime_ = input.unpackLong();

		if( !PackData.matchType(input.unpackFieldType().baseType_, (byte) 3 )) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		title_ = input.unpackString();

		if( !PackData.matchType(input.unpackFieldType().baseType_, (byte) 6 )) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		// An existing user_ is reused and decoded in place; a new one is created only when a
		// caller has set it to null.
		if (user_ == null) {
			user_ = new CreateUser();
		}
		user_.unpackData(input);

		if( !PackData.matchType(input.unpackFieldType().baseType_, (byte) 3 )) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		extra_ = input.unpackString();

		// From field 10 on, decoding returns as soon as the count shows that the next field was
		// not sent. Unsent fields keep their current values, which for a new object are the
		// constructor defaults.
		if (_maxIndex < 11) {
			for (int _index6 = 10; _index6 < _maxIndex; _index6++) { 
				input.peekField();
			}
			return ;		
		}
		if( !PackData.matchType(input.unpackFieldType().baseType_, (byte) 6 )) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		// As with user_, an existing rfrequency_ is decoded in place, and a new one is created
		// only if it is null.
		if (rfrequency_ == null) {
			rfrequency_ = new RFrequency();
		}
		rfrequency_.unpackData(input);

		if (_maxIndex < 12) {
			for (int _index6 = 11; _index6 < _maxIndex; _index6++) { 
				input.peekField();
			}
			return ;		
		}
		if( !PackData.matchType(input.unpackFieldType().baseType_, (byte) 2 )) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		createTime_ = input.unpackLong();

		if (_maxIndex < 13) {
			for (int _index6 = 12; _index6 < _maxIndex; _index6++) { 
				input.peekField();
			}
			return ;		
		}
		if( !PackData.matchType(input.unpackFieldType().baseType_, (byte) 4 )) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
            int arrayLen = input.unpackInt();
            // Negative lengths and lengths above 10*1024*1024 are rejected before the list is
            // allocated.
            if( arrayLen > 10*1024*1024 || arrayLen < 0 ) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }
		// A length of 0 creates no list, so teamJoiners_ keeps its previous value, which is null
		// for a fresh object.
		if( arrayLen > 0 ) {
			teamJoiners_ = new ArrayList<TeamScheduleUser>(arrayLen);
		}
		for(int index=0; index< arrayLen; index++) {
			TeamScheduleUser element = new TeamScheduleUser(); 
			   element.unpackData(input);
			   teamJoiners_.add(element);
		}

		if (_maxIndex < 14) {
			for (int _index6 = 13; _index6 < _maxIndex; _index6++) { 
				input.peekField();
			}
			return ;		
		}
		if( !PackData.matchType(input.unpackFieldType().baseType_, (byte) 2 )) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		timeType_ = input.unpackInt();

		if (_maxIndex < 15) {
			for (int _index6 = 14; _index6 < _maxIndex; _index6++) { 
				input.peekField();
			}
			return ;		
		}
		if( !PackData.matchType(input.unpackFieldType().baseType_, (byte) 2 )) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		teamId_ = input.unpackLong();

		if (_maxIndex < 16) {
			for (int _index6 = 15; _index6 < _maxIndex; _index6++) { 
				input.peekField();
			}
			return ;		
		}
		if( !PackData.matchType(input.unpackFieldType().baseType_, (byte) 1 )) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		isCreatorJoin_ = input.unpackBool();

		if (_maxIndex < 17) {
			for (int _index6 = 16; _index6 < _maxIndex; _index6++) { 
				input.peekField();
			}
			return ;		
		}
		if( !PackData.matchType(input.unpackFieldType().baseType_, (byte) 1 )) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		isAllIn_ = input.unpackBool();

		if (_maxIndex < 18) {
			for (int _index6 = 17; _index6 < _maxIndex; _index6++) { 
				input.peekField();
			}
			return ;		
		}
		if( !PackData.matchType(input.unpackFieldType().baseType_, (byte) 2 )) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		eventStartTime_ = input.unpackLong();

		if (_maxIndex < 19) {
			for (int _index6 = 18; _index6 < _maxIndex; _index6++) { 
				input.peekField();
			}
			return ;		
		}
		if( !PackData.matchType(input.unpackFieldType().baseType_, (byte) 2 )) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		eventEndTime_ = input.unpackLong();

		if (_maxIndex < 20) {
			for (int _index6 = 19; _index6 < _maxIndex; _index6++) { 
				input.peekField();
			}
			return ;		
		}
		if( !PackData.matchType(input.unpackFieldType().baseType_, (byte) 3 )) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		extendedData_ = input.unpackString();

		if (_maxIndex < 21) {
			for (int _index6 = 20; _index6 < _maxIndex; _index6++) { 
				input.peekField();
			}
			return ;		
		}
		if( !PackData.matchType(input.unpackFieldType().baseType_, (byte) 2 )) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		holidayWorkType_ = input.unpackInt();

		//delete the extra data which user's version is higher than current
		for(int _index6=21; _index6<_maxIndex; _index6++) { 
			// Makes one call for each index from 21 up to the count, so later data in the stream
			// is read from the expected place; for example, a count of 23 gives two calls.
			input.peekField();
		}
	}

	//(0)工作类型 
	protected int workBentchType_; 
	//(1)来源类型 
	protected int fromSource_; 
	//(2)工作文件类型  
	protected int fileType_; 
	//(3)提醒时间 
	protected long remindTime_; 
	//(4)bentchid 
	protected long bid_; 
	//(5)工作开始时间 
	protected long startTime_; 
	//(6)工作结束时间  
	protected long endTime_; 
	//(7)文件内容 
	protected String title_; 
	//(8)工作 
	protected CreateUser user_; 
	//(9)自定义部分 
	protected String extra_; 
	//(10)周期频率信息 
	protected RFrequency rfrequency_; 
	//(11)创建时间 
	protected long createTime_; 
	//(12)team joiners 
	protected ArrayList<TeamScheduleUser> teamJoiners_; 
	//(13)时间类型 
	protected int timeType_; 
	//(14)team id 
	protected long teamId_; 
	//(15)创建者是否为参与者 
	protected boolean isCreatorJoin_; 
	//(16)是否全体参加 
	protected boolean isAllIn_; 
	//(17)事件开始时间 
	protected long eventStartTime_; 
	//(18)事件结束时间 
	protected long eventEndTime_; 
	//(19)扩展字段 
	protected String extendedData_; 
	//(20)假期工作类型 
	protected int holidayWorkType_; 

}
