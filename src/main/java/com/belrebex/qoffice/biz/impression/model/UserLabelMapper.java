/*
 * Converts between label view objects and the label protocol types. The hand-written methods copy
 * names, and counts for ExLabel. MapStruct supplies the abstract LabelUser conversions, and
 * callers reach every method through INSTANCE.
 */
package com.belrebex.qoffice.biz.impression.model;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.userlabelstruct.ExLabel;
import com.belrebex.protocol.userlabelstruct.Label;
import com.belrebex.protocol.userlabelstruct.LabelUser;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper
public abstract class UserLabelMapper {

    /**
     * Mappers.getMapper loads MapStruct's implementation of this abstract class.
     */
    public static UserLabelMapper INSTANCE = Mappers
            .getMapper(UserLabelMapper.class);

    public Label voToLabel(LabelVo vo) {
        Label label = new Label();
        label.setName(vo.name);
        return label;
    }

    /**
     * Returns an empty list, not null, when CollectionsUtil.isEmpty reports the input empty; each
     * element goes through the single-item overload.
     */
    public ArrayList<Label> voToLabel(List<LabelVo> list) {
        ArrayList<Label> labels = new ArrayList<>();
        if (! CollectionsUtil.isEmpty(list)) {
            for (LabelVo labelVo : list) {
                labels.add(voToLabel(labelVo));
            }
        }
        return labels;
    }

    /**
     * A label is marked myselfSet when its name equals the name of any entry in myselfLabels; the
     * inner loop stops at the first match, so duplicates in myselfLabels change nothing. Example:
     * list [A, B] with myselfLabels [B] gives A unset and B set.
     */
    public ArrayList<LabelVo> labelToVo(List<Label> list ,List<Label> myselfLabels) {
        ArrayList<LabelVo> labelVos = new ArrayList<>();
        if(CollectionsUtil.isNotEmpty(list)){
            for(Label l : list){
                LabelVo vo = new LabelVo();
                vo.name = l.getName();

                for(Label mlabel : myselfLabels){
                    if(l.getName().equals(mlabel.getName())){
                        vo.myselfSet = true;
                        break;
                    }
                }
                labelVos.add(vo);
            }
        }
        return labelVos;
    }

    public ArrayList<LabelVo> labelToVo(List<ExLabel> list) {
        ArrayList<LabelVo> labelVos = new ArrayList<>();
        if(CollectionsUtil.isNotEmpty(list)){
            for(ExLabel label : list){
                LabelVo labelVo = new LabelVo();
                // An ExLabel without an inner Label still yields an entry, with an empty name and
                // its count.
                labelVo.name = label.getLabel() == null ? "" : label.getLabel().getName();
                labelVo.count = label.getCount();

                labelVos.add(labelVo);
            }
        }
        return labelVos;
    }

    @Mappings({})
    public abstract LabelUserVo labelToVo(LabelUser label);

    public abstract ArrayList<LabelUserVo> labelToVo(ArrayList<LabelUser> labels);
}
