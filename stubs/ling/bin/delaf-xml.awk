# Part of the stand-ins for the linguistic toolkit (used by delaf2xml.sh and dela-index).
# awk -f delaf-xml.awk CORRESP FILE.dic: prints the XML dictionary of the DELAF lines
# "form,lemma.CODE+CODE:infl:infl" of FILE.dic, one entry a line, an empty lemma being the
# form; each code, and each letter of an inflection, becomes the attribute CORRESP gives it,
# and the codes CORRESP lacks are kept in codes="...".

BEGIN {
	print "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
	print "<dictionary>"
}

function esc(s) {
	gsub(/&/, "\\&amp;", s); gsub(/</, "\\&lt;", s); gsub(/>/, "\\&gt;", s); gsub(/"/, "\\&quot;", s)
	return s
}

function attributes(list, sep,   n, code, i, out, rest) {
	n = split(list, code, sep)
	out = ""; rest = ""
	for (i = 1; i <= n; i++) {
		if (code[i] in corresp) out = out " " corresp[code[i]]
		else if (code[i] != "") rest = rest (rest == "" ? "" : "+") code[i]
	}
	if (rest != "") out = out " codes=\"" esc(rest) "\""
	return out
}

FNR == NR {
	if (NF == 2 && split($2, pair, "=") == 2) corresp[$1] = pair[1] "=\"" esc(pair[2]) "\""
	next
}


{
	sub(/\r$/, "")
	comma = index($0, ",")
	dot = index(substr($0, comma + 1), ".")
	if (comma < 2 || dot == 0) next
	form = substr($0, 1, comma - 1)
	lemma = substr($0, comma + 1, dot - 1)
	codes = substr($0, comma + dot + 1)
	if (lemma == "") lemma = form
	n = split(codes, part, ":")
	line = "<entry form=\"" esc(form) "\" lemma=\"" esc(lemma) "\"" attributes(part[1], "+") ">"
	for (i = 2; i <= n; i++) line = line "<inflection" attributes(part[i], "") "/>"
	print line "</entry>"
}

END {
	print "</dictionary>"
}
