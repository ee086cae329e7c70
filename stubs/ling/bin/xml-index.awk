# Part of the stand-ins for the linguistic toolkit (used by dela-index and dic-index).
# Reads an XML dictionary as delaf-xml.awk writes it and prints its index lines, one a form
# and inflection: "form<TAB>lemma<TAB>attribute=value attribute=value ...".

function unesc(s) {
	gsub(/&quot;/, "\"", s); gsub(/&lt;/, "<", s); gsub(/&gt;/, ">", s); gsub(/&amp;/, "\\&", s)
	return s
}

# the attributes of the tag, form and lemma apart, as " name=value" words
function attributes(tag,   out, pair, name) {
	out = ""
	while (match(tag, /[A-Za-z]+="[^"]*"/)) {
		pair = substr(tag, RSTART, RLENGTH)
		tag = substr(tag, RSTART + RLENGTH)
		name = substr(pair, 1, index(pair, "=") - 1)
		value = unesc(substr(pair, length(name) + 3, length(pair) - length(name) - 3))
		if (name == "form") form = value
		else if (name == "lemma") lemma = value
		else out = out " " name "=" value
	}
	return out
}

/<entry / {
	n = split($0, tag, "<inflection")
	head = attributes(tag[1])
	if (n == 1) print form "\t" lemma "\t" substr(head, 2)
	for (i = 2; i <= n; i++) print form "\t" lemma "\t" substr(head attributes(tag[i]), 2)
}
