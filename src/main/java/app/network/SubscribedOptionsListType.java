/*
 * A Gson TypeToken for ArrayList<SubscribedOption>, so deserializing a JSON array keeps the
 * element type.
 */
package app.network;

import com.pririnex.daldazo.models.subscription.SubscribedOption;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class SubscribedOptionsListType extends TypeToken<ArrayList<SubscribedOption>> {
}
