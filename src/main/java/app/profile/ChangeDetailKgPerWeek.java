/*
 * Value class wrapping one double, with equality, hashing and text output all based on that value
 * alone.
 */
package app.profile;

import strings.HashAndConcatHelper;

public final class ChangeDetailKgPerWeek {

	public final double value;

	public ChangeDetailKgPerWeek(double d) {
		this.value = d;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof ChangeDetailKgPerWeek))
			return false;
		ChangeDetailKgPerWeek changedetailkgperweek = (ChangeDetailKgPerWeek) obj;
		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
		// Double.hashCode, so equal objects always hash alike.
		return Double.compare(value, changedetailkgperweek.value) == 0;
	}

	@Override
	public final int hashCode() {
		return Double.hashCode(value);
	}

	@Override
	public final String toString() {
		return HashAndConcatHelper.appendAndBuild(new StringBuilder("ChangeDetailKgPerWeek(value="), value, ")");
	}
}
