/*
 * UserInfoState value holding one int step number, with equality and hashing based only on that
 * number.
 */
package app.profile;

import strings.HashAndConcatHelper;

public final class Step implements UserInfoState {

	public final int step;

	public Step(int i) {
		this.step = i;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Step))
			return false;
		Step step = (Step) obj;
		// Two Step objects with the same number are equal, such as Step(2) and Step(2), no matter
		// which instance.
		return this.step == step.step;
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(step);
	}

	@Override
	public final String toString() {
		return HashAndConcatHelper.appendAndBuild(new StringBuilder("Step(step="), step, ")");
	}
}
