// Stand-in for MoLang's runtime: particles here evaluate no expressions.
package com.bedrockk.molang.runtime

class MoLangRuntime
