/*
 * Holiday lookup that ignores the requested id and emits one HolidayVo built in code, with no
 * network or database access, then completes.
 */
package com.belrebex.qoffice.biz.workbench.data.impl;

import com.belrebex.qoffice.biz.workbench.data.HolidayManager;
import com.belrebex.qoffice.biz.workbench.model.holiday.HolidayVo;

import io.reactivex.Observable;

public class HolidayManagerMock implements HolidayManager {

	@Override
	public Observable<HolidayVo> getHolidayDetail(long holidayId) {

		// Observable.create runs this body again on each subscription, building a new vo each
		// time.
		return Observable.create(observableEmitter -> {
			HolidayVo vo = new HolidayVo();
			vo.setHolidayName("中秋节");

			vo.setHolidayDesc("中秋节是东亚文化圈民间的一个传统节日，起源于古代华夏，" +
					"为每年的农历八月十五，约在公历的9月至10月初。按照中国的农历，八月为秋季的第二个月，古时称" +
					"为仲秋，因此民间称为中秋，又称秋夕、八月节、八月半、月夕、月节、 十五夜，又因为这一天月亮满" +
					"圆，象征团圆，又称为团圆节，是华人四大节日之一。除华人区外，中秋节也是韩国、日本、越南、琉球和" +
					"泰国的传统节日。中秋节是东亚文化圈民间的一个传统节日，起源于古代华夏，为每年的农历八月十五，约在" +
					"公历的9月至10月初。按照中国的农历，八月为秋季的第二个月，古时称为仲秋，因此民间称为中秋，又称秋夕" +
					"、八月节、八月半、月夕、月节、 十五夜，又因为这一天月亮满圆，象征团圆，又称为团圆节，是华人四大" +
					"节日之一。除华人区外，中秋节也是韩国、日本、越南、琉球和泰国的传统节日。");
			// holidayTime is the current time in milliseconds, so each subscription yields a
			// different value, while the name and description stay fixed.
			vo.setHolidayTime(System.currentTimeMillis());
			observableEmitter.onNext(vo);
			observableEmitter.onComplete();
		});
	}
}
