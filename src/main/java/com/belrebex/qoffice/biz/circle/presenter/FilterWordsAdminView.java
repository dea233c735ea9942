/*
 * Callbacks for showing the sensitive word list and applying a single added or removed word.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.LoadDataView;

import java.util.List;

public interface FilterWordsAdminView extends LoadDataView {

  void showWordList(List<String> list);

  void delWord(String word);

  void addWord(String word);
}
