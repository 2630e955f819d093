package com.callelia.fitness.business.community.models;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

/**
 * Model of WhiteBackgroundCarousel. It keeps the library carousel model's props, equality and
 * binding, builds the white carousel instead, and has its own view type.
 */
public class WhiteBackgroundCarouselModel_ extends CarouselModel_ {

  @Override
  protected WhiteBackgroundCarousel buildView(ViewGroup parent) {
    WhiteBackgroundCarousel v = new WhiteBackgroundCarousel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public WhiteBackgroundCarouselModel_ models(@NonNull List<? extends EpoxyModel<?>> models) {
    super.models(models);
    return this;
  }

  @Override
  public WhiteBackgroundCarouselModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }
}
