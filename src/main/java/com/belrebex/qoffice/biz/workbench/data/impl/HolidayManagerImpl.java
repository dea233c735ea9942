/*
 * Holiday detail lookup that emits the locally stored holiday first and then the one fetched from
 * the server, saving the server copy over the local one. getHolidayDetail concatenates the two
 * sources, so the network request starts only after the database source completes.
 */
package com.belrebex.qoffice.biz.workbench.data.impl;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.workbench.data.HolidayManager;
import com.belrebex.qoffice.biz.workbench.data.wrapper.HolidayinfoApiWrapper;
import com.belrebex.qoffice.biz.workbench.model.holiday.HolidayVo;
import com.belrebex.qoffice.biz.workbench.model.holiday.mapper.HolidayMapper;

import io.reactivex.Observable;

public class HolidayManagerImpl implements HolidayManager {

	@Override
	public Observable<HolidayVo> getHolidayDetail(long holidayId) {

		return Observable.concat(getDetailFromDB(holidayId), getDetailFromNet(holidayId));
	}

	private Observable<HolidayVo> getDetailFromDB(long holidayId) {
		// Null entities are filtered out, so a missing row makes this source complete empty and
		// the caller receives only the server value.
		return DatabaseManager.getInstance().getHolidayManager()
				.getHoliday(holidayId)
				.filter(entity -> entity != null)
				.map(entity -> {
					return HolidayMapper.INSTANCE.db2Vo(entity);
				})
				.compose(TransformUtils.schedule());
	}

	private Observable<HolidayVo> getDetailFromNet(long holidayId) {
		return HolidayinfoApiWrapper.getInstance().getHolidayDetail(holidayId)
				.map(holidayDetail -> HolidayMapper.INSTANCE.ace2Vo(holidayDetail))
				.doOnNext(vo -> {
					// doOnNext saves each mapped vo before it is passed downstream, so the cache
					// is updated even if the subscriber ignores the value.
					DatabaseManager.getInstance()
							.getHolidayManager()
							.insertOrReplace(HolidayMapper.INSTANCE.vo2Db(vo));
				})
				.compose(TransformUtils.schedule());

	}
}
