package com.google.gson.r;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * An extension of this class captures type information that is otherwise erased by the compiler,
 * thus making it possible to obtain the {@link Type} of the subclass' type argument.
 *
 * @param <T> the type to capture
 */
public class a<T> {
  final int c;
  final Class<? super T> a_4;
  final Type b_3;

  /**
   * Captures the type argument of the anonymous subclass. The subclass must declare {@code T}
   * as a {@link ParameterizedType} type argument, otherwise a {@link RuntimeException} is thrown.
   */
  protected a() {
    this.b_3 = d(this.getClass());
    this.a_4 = (Class<? super T>) $Gson$Types.getRawType(this.b_3);
    this.c = this.b_3.hashCode();
  }

  public static <T> a<T> a(Class<T> klass) {
    return new a<T>(klass);
  }

  public static a<?> b(Type type) {
    return new a<>(type);
  }

  /**
   * Returns the type from super class's type parameter in canonical form.
   */
  static Type d(Class<?> superclass) {
    Type superclassType = superclass.getGenericSuperclass();
    if (superclassType instanceof Class) {
      throw new RuntimeException("Missing type parameter.");
    }
    ParameterizedType parameterized = (ParameterizedType) superclassType;
    return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
  }

  /**
   * Returns the raw (non-generic) type of the captured type.
   */
  public final Class<? super T> c() {
    return a_4;
  }

  /**
   * Check if two {@code a&lt;T&gt;} instances describe the
   * same {@link Type type}.
   *
   * @param o another object.
   * @return {@code boolean} indicating equality.
   */
  @Override
  public final boolean equals(Object o) {
    return o instanceof a<?> && $Gson$Types.equals(b_3, ((a<?>) o).b_3);
  }

  /**
   * Returns the captured type.
   */
  public final Type getType() {
    return b_3;
  }

  /**
   * Returns the hash code of the captured type.
   *
   * @return the hash code.
   */
  @Override
  public final int hashCode() {
    return c;
  }

  /**
   * Returns the captured type in a human readable form (with the use of {@link $Gson$Types#typeToString}).
   */
  @Override
  public final String toString() {
    return $Gson$Types.typeToString(b_3);
  }

  a(Type type) {
    com.google.gson.internal.$Gson$Preconditions.checkNotNull(type);
    this.b_3 = $Gson$Types.canonicalize(type);
    this.a_4 = (Class<? super T>) $Gson$Types.getRawType(this.b_3);
    this.c = this.b_3.hashCode();
  }
}
