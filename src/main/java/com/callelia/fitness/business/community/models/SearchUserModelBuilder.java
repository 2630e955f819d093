/*
 * Declares the chainable setup calls for a search-user list model: every method returns the
 * builder, so id, layout, item, span size and the bind and unbind hooks can be set in one
 * expression. SearchUserModel_ implements it and returns itself from each call.
 */
package com.callelia.fitness.business.community.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.partner.vo.FindFriendVO;

@SuppressWarnings("unchecked")
public interface SearchUserModelBuilder {

  SearchUserModelBuilder id(long id);

  SearchUserModelBuilder id(long id1, long id2);

  SearchUserModelBuilder id(@NonNull CharSequence key);

  SearchUserModelBuilder id(@NonNull CharSequence key, long id);

  SearchUserModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  SearchUserModelBuilder id(@NonNull Number... ids);

  SearchUserModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The FindFriendVO shown by this row; the implementing class stores it and compares it by value
   * in equals and hashCode.
   */
  SearchUserModelBuilder item(FindFriendVO item);

  SearchUserModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SearchUserModelBuilder onBind(OnModelBoundListener<SearchUserModel_, SearchUserModel.SearchUserViewHolder> listener);

  SearchUserModelBuilder onUnbind(OnModelUnboundListener<SearchUserModel_, SearchUserModel.SearchUserViewHolder> listener);
}
