/*
 * Type token for HashMap<String, Dietarymap>, whose type field drives parsing of dietary JSON.
 */
package app.viewmodel;

import com.pririnex.daldazo.models.menu.Dietarymap;

import app.reflect.TypeToken;

import java.util.HashMap;

public final class DietaryMapTypeToken extends TypeToken<HashMap<String, Dietarymap>> {
}
