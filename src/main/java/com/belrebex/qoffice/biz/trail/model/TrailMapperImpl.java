/*
 * Implements the two abstract TrailMapper mappings field by field. Location, tag and share-uid
 * fields are turned between objects and strings through the parent's helpers, and the remaining
 * fields are copied directly.
 */
package com.belrebex.qoffice.biz.trail.model;

import com.belrebex.base.core.db.entity.TrailRecordEntity;

public class TrailMapperImpl extends TrailMapper{
    /**
     * A null entity gives null. Boxed entity values are copied only when non-null, so a missing
     * distance, time, date, id or record id leaves the record's default of zero.
     */
    @Override
    public TrailRecord dbToVo(TrailRecordEntity aceAppType) {
        if ( aceAppType == null ) {
            return null;
        }

        TrailRecord trailRecord = new TrailRecord();

        // recordPath holds the whole path as one string, which is parsed back into the list of
        // points.
        trailRecord.setPathPoints( jsonToLocations( aceAppType.getRecordPath() ));
        trailRecord.setStartPoint( jsonToLocation( aceAppType.getStartPoint() ));
        trailRecord.setEndPoint( jsonToLocation( aceAppType.getEndPoint() ));
        trailRecord.setCurrentPoint( jsonToLocation( aceAppType.getCurrentPoint() ));
        if ( aceAppType.getDistance() != null ) {
            trailRecord.setDistance( aceAppType.getDistance() );
        }
        if ( aceAppType.getStartTime() != null ) {
            trailRecord.setStartTime( aceAppType.getStartTime() );
        }
        if ( aceAppType.getEndTime() != null ) {
            trailRecord.setEndTime( aceAppType.getEndTime() );
        }
        if ( aceAppType.getCurrentTime() != null ) {
            trailRecord.setCurrentTime( aceAppType.getCurrentTime() );
        }
        if ( aceAppType.getDate() != null ) {
            trailRecord.setDate( aceAppType.getDate() );
        }
        if ( aceAppType.getId() != null ) {
            trailRecord.setId( aceAppType.getId() );
        }
        trailRecord.setCloseType( aceAppType.getCloseType() );
        if ( aceAppType.getRecordId() != null ) {
            trailRecord.setRecordId( aceAppType.getRecordId() );
        }
        trailRecord.setShareUids( jsonToListString( aceAppType.getShareUids() ));
        trailRecord.setContrailTag( jsonToTimedAddress( aceAppType.getContrailTag() ));

        return trailRecord;
    }

    /**
     * A null record gives null. The entity's id is not set here, matching the mapping rule on
     * voToDb that ignores it, and duration and creatorUid are not stored either.
     */
    @Override
    public TrailRecordEntity voToDb(TrailRecord trailRecord) {
        if ( trailRecord == null ) {
            return null;
        }

        TrailRecordEntity trailRecordEntity = new TrailRecordEntity();

        // Locations are stored as strings built by Util, and dbToVo reads them back through Util's
        // parse methods.
        trailRecordEntity.setRecordPath( locationsToJson( trailRecord.getPathPoints() ));
        trailRecordEntity.setStartTime( trailRecord.getStartTime() );
        trailRecordEntity.setEndTime( trailRecord.getEndTime() );
        trailRecordEntity.setCurrentTime( trailRecord.getCurrentTime() );
        trailRecordEntity.setStartPoint( locationToJson(trailRecord.getStartPoint() ));
        trailRecordEntity.setEndPoint( locationToJson(trailRecord.getEndPoint() ));
        trailRecordEntity.setCurrentPoint( locationToJson(trailRecord.getCurrentPoint() ));
        trailRecordEntity.setDate( trailRecord.getDate() );
        trailRecordEntity.setDistance( trailRecord.getDistance() );
        trailRecordEntity.setCloseType( trailRecord.getCloseType() );
        trailRecordEntity.setRecordId( trailRecord.getRecordId() );
        trailRecordEntity.setShareUids( ListStringToString( trailRecord.getShareUids() ));
        trailRecordEntity.setContrailTag( tagsToJson( trailRecord.getContrailTag() ));

        return trailRecordEntity;
    }
}
