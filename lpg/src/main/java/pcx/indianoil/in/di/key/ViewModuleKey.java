/*
 * Declares a Dagger map key annotation, used on methods, whose value is a ViewModel subclass, so
 * bindings marked with it can be collected into a map keyed by ViewModel class.
 */
package pcx.indianoil.in.di.key;

import androidx.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@MapKey
public @interface ViewModuleKey {
    Class<? extends ViewModel> value();

}
