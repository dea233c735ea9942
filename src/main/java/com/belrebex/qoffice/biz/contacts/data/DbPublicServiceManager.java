/*
 * Caches public service records in the local database. refreshPublicService replaces the whole
 * table, running on the handler given to the constructor. The two query methods read synchronously
 * on the caller's thread and convert each row with ServiceVO.setFromDb.
 */
package com.belrebex.qoffice.biz.contacts.data;

import android.os.Handler;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.PublicService;
import com.belrebex.base.core.db.generator.PublicServiceDao;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;

import java.util.ArrayList;
import java.util.List;

public class DbPublicServiceManager {

	private Handler mHandler;

	public DbPublicServiceManager(Handler handler) {
		mHandler = handler;
	}

	public void refreshPublicService(final List<ServiceVO> list) {

		// The rows are built before posting, so the runnable does not read the caller's list
		// later.
		final List<PublicService> dbList = new ArrayList<PublicService>();
		for (ServiceVO companyVO : list) {
			PublicService rel = companyVO.getFromDb();
			dbList.add(rel);
		}
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
				if (mDaoSession != null) {
					PublicServiceDao relationDao = mDaoSession.getPublicServiceDao();
					// Clearing the table before inserting makes it hold exactly the given
					// services; an empty list leaves it empty.
					relationDao.deleteAll();
					relationDao.insertOrReplaceInTx(dbList);
				}
			};
		});
	}
	
	public List<ServiceVO> queryPublicService() {
		// Both queries return an empty list, never null, when there is no session or no row
		// matches.
		List<ServiceVO> resultList = new ArrayList<ServiceVO>();

		DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
		if (mDaoSession != null) {
			List<PublicService> publicServices = mDaoSession.getPublicServiceDao()
					.queryBuilder().list();
			if (publicServices != null && publicServices.size() > 0) {
				for (PublicService rel : publicServices) {
					ServiceVO bo = new ServiceVO();
					bo.setFromDb(rel);
					resultList.add(bo);
				}
			}
		}
		return resultList;
	}

	/**
	 * Selects services whose Id is in uids. Ids with no stored row are simply absent from the
	 * result.
	 */
	public List<ServiceVO> query(List<Long> uids) {
		List<ServiceVO> resultList = new ArrayList<ServiceVO>();

		DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
		if (mDaoSession != null) {
			List<PublicService> publicServices = mDaoSession.getPublicServiceDao()
					.queryBuilder().where(PublicServiceDao.Properties.Id.in(uids)).build().list();
			if (publicServices != null && publicServices.size() > 0) {
				for (PublicService rel : publicServices) {
					ServiceVO bo = new ServiceVO();
					bo.setFromDb(rel);
					resultList.add(bo);
				}
			}
		}
		return resultList;
	}

}
