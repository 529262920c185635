package app.network;

import com.pririnex.daldazo.models.subscription.SubscribedOption;

import java.util.ArrayList;

import app.reflect.a_2;

/**
 * Its only content is the type argument ArrayList<SubscribedOption>, recorded in its generic
 * superclass.
 */
public final class SubscribedOptionsListType extends a_2<ArrayList<SubscribedOption>> {
}
